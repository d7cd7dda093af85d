// Stand-in for an obfuscated AndroidX runtime exception: kind, message and cause.
package androidx.fragment.app;

public class f0_2 extends RuntimeException {
    public final int kind;

    public f0_2(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }
}

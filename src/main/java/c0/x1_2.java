package c0;

/** The operation was cancelled by a newer request. */
public class x1_2 extends Exception {
    public x1_2() {
    }

    public x1_2(String message) {
        super(message);
    }
}

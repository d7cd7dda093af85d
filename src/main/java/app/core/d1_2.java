package app.core;

/** Camera filter keeping the cameras that face a. */
public class d1_2 {
    public final int a;

    public d1_2(int a) {
        this.a = a;
    }
}

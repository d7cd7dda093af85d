package jh;

/** Receives the reply to a method call: c(result) on success, b() when the method is not implemented. */
public interface p_2 {
    void c(Object result);

    void b();
}

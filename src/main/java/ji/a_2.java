package ji;

/** Provider of a value. */
public interface a_2 {
    Object get();
}

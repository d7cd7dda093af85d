package s1;

/** Consumer (AndroidX Consumer). */
public interface a_2 {
    void accept(Object value);
}

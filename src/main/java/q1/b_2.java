package q1;

/** Reads italic and weight off a font entry. */
public interface b_2 {
    boolean x(Object item);

    int m(Object item);
}

package e0;

/** Option priority. */
public enum i0_2 {
    OPTIONAL
}

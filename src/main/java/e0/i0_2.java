package e0;

/** Option priority; an earlier constant wins over a later one. */
public enum i0_2 {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}

package d6;

/** Event priority. */
public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

package u6;

/** Source a TypedWrapper of kind 28 wraps. */
public class h_2 {
}

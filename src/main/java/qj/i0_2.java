package qj;

/** A response body. */
public abstract class i0_2 {
}

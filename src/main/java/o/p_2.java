package o;

/** Item click listener of an action menu view. */
public interface p_2 {
}

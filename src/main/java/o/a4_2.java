package o;

/** Menu item click listener of a toolbar. */
public interface a4_2 {
}

package c0;

/** The operation was cancelled by a newer request. */
public class x1_2 extends Exception {
}

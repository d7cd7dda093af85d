package c0;

/** Capture request of the reprocessing state. */
public class g1_2 {
}

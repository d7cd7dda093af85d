package c0;

/** Reprocess request of the reprocessing state. */
public class v1_2 {
}

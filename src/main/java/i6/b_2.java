package i6;

/** Provider of a value; any one serves where a ji.a_2 is asked for. */
public interface b_2 extends ji.a_2 {
}

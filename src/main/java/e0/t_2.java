package e0;

/** Readable config: every read goes to the config j() returns. */
public interface t_2 extends j0_2 {
    j0_2 j();

    void w(v.q0_2 matcher);
}

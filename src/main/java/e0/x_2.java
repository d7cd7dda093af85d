package e0;

/** Camera info; d() gives the implementation behind it. */
public interface x_2 {
    x_2 d();
}

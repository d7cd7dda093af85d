package e0;

import java.util.Set;

/** Config: option reads. */
public interface j0_2 {
    Object W(c_2 option);

    boolean N(c_2 option);

    i0_2 G(c_2 option);

    Object I(c_2 option, Object fallback);

    Set d(c_2 option);

    Set p();

    Object b0(c_2 option, i0_2 priority);
}

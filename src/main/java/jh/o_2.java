package jh;

/** Handles method calls arriving on a method channel. */
public interface o_2 {
    void onMethodCall(n_2 call, p_2 result);
}

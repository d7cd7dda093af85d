package qj;

/** The HTTP client: timeouts in milliseconds. */
public final class w_2 {
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
}

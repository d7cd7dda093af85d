package api;

/** Requested item limit; null for none. */
public class LimitHolder {
    public Long limit;

    public LimitHolder(Long limit) {
        this.limit = limit;
    }
}

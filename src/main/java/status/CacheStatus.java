package status;

/** 1 fresh, 2 expired. */
public class CacheStatus {
    public int state;
}

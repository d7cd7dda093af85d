package bk;

/** Holds the key an item sorts by. */
public class SortKeyHolder {
    public Comparable key;

    public SortKeyHolder(Comparable key) {
        this.key = key;
    }
}

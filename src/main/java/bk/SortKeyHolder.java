/*
 * Mutable holder for one Comparable key, reassignable after construction.
 */
package bk;

public class SortKeyHolder {
    public Comparable key;

    public SortKeyHolder(Comparable key) {
        this.key = key;
    }
}

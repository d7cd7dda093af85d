package app.primitives;

import java.util.AbstractList;

/**
 * A List view of array[start, end); reads go to the array.
 */
public class IntArrayAsList extends AbstractList<Integer> {
    public final int start;
    public final int end;
    public final int[] array;

    public IntArrayAsList(int start, int end, int[] array) {
        this.start = start;
        this.end = end;
        this.array = array;
    }

    @Override
    public Integer get(int index) {
        return array[start + index];
    }

    @Override
    public int size() {
        return end - start;
    }
}

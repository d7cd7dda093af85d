package sort;

/** One recycler row to order: rows with a view first, then pinned, then priority, then position. */
public class RecyclerEntry {
    public Object view;
    public boolean pinned;
    public int priority;
    public int position;
}

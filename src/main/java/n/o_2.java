package n;

/** Menu: closed once c() is called; d() performs an item's action. */
public class o_2 {
    public boolean a;
    public q_2 b;

    public void c(boolean allMenus) {
        a = true;
    }

    /** Keeps the item whose action was performed last. */
    public void d(q_2 item, int flags) {
        b = item;
    }
}

package n;

/** Menu item; a tells that it is enabled and opens a submenu. */
public class q_2 {
    public boolean a;

    public q_2(boolean a) {
        this.a = a;
    }
}

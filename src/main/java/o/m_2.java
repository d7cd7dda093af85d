package o;

/** Action menu presenter; a is its overflow menu, if any. */
public class m_2 {
    public n.o_2 a;

    /** Whether the overflow menu is showing: present and not closed. */
    public boolean h() {
        return a != null && !a.a;
    }
}

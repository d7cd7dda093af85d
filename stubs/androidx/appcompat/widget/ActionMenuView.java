// Stand-in for AndroidX AppCompat's ActionMenuView: only its menu callback, presenter and item click listener.
package androidx.appcompat.widget;

public class ActionMenuView {
    public n.m_2 v;
    public o.m_2 t;
    public o.p_2 A;
}

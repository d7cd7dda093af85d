// Stand-in for AndroidX AppCompat's Toolbar: its menu view, menu host, menu callback and item click listener.
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView a;
    public final t1.r_2 R0 = new t1.r_2();
    public n.m_2 Z0;
    public o.a4_2 T0;
}

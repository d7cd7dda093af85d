// Stand-in for the obfuscated support-library class d_2, used as the analytics app header: eight plain string slots b..i.
package android.support.v4.media;

public class d_2 {
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
}

// Stand-in for AndroidX Fragment's transition effect info (obfuscated o_2): o reversed, n shared elements.
package androidx.fragment.app;

public class o_2 {
    public boolean o;
    public collection.ElementMap n;
}

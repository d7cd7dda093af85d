package q6;

import java.util.Set;

/** Which ID3 frames to keep: the ids in a, or all when a is null. */
public class u_2 {
    public final Set<String> a;

    public u_2(Set<String> a) {
        this.a = a;
    }

    public boolean b(String frameId) {
        return a == null || a.contains(frameId);
    }
}

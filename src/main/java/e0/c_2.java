/*
 * Option keys identify themselves by id alone: equals, hashCode and toString all use it.
 */
package e0;

/** Config option key: equal options share the id. */
public class c_2 {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public c_2(Class valueClass, Object token, String id) {
        this.valueClass = valueClass;
        this.token = token;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // valueClass and token are ignored, so two options with the same id but different value
        // classes compare equal.
        return o instanceof c_2 && id.equals(((c_2) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}

package qj;

/** A media type such as "application/json; charset=utf-8". */
public final class s_2 {
    public final String a;

    public s_2(String a) {
        this.a = a;
    }

    /** Parses type/subtype[; params]; anything else throws IAE. */
    public static s_2 b(String text) {
        String type = text.split(";", 2)[0].trim();
        int slash = type.indexOf('/');
        if (slash <= 0 || slash == type.length() - 1 || type.indexOf('/', slash + 1) >= 0 || type.contains(" ")) {
            throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
        }
        return new s_2(text);
    }
}

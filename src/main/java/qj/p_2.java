package qj;

import java.util.ArrayList;
import java.util.List;

/** HTTP headers: a holds name, value, name, value... */
public final class p_2 {
    public final String[] a;

    public p_2(String[] a) {
        this.a = a;
    }

    /** Checks a header name: not empty, only visible ASCII. */
    public static void a(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= 127) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    /** Checks a header value: tab or visible ASCII and space only. */
    public static void b(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c >= 127)) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
            }
        }
    }

    /** The name at index. */
    public String d(int index) {
        return a[index * 2];
    }

    /** The values under name, compared without case. */
    public List<String> i(String name) {
        List<String> values = new ArrayList<>();
        for (int n = 0; n < a.length; n += 2) {
            if (name.equalsIgnoreCase(a[n])) {
                values.add(a[n + 1]);
            }
        }
        return values;
    }
}

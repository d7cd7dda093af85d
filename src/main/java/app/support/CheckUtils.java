package app.support;

import java.util.List;

public class CheckUtils {
    public static Object last(List list) {
        return list.get(list.size() - 1);
    }

    public static Object firstOrDefault(List list, Object defaultValue) {
        return list.isEmpty() ? defaultValue : list.get(0);
    }

    /** True when the value is set and at most max characters long. */
    public static boolean checkLength(int max, String name, String value) {
        return value != null && value.length() <= max;
    }
}

// Stand-in for the Transistorsoft XMS Utils: unwraps XMS objects to their inner instances.
package com.transistorsoft.xms.g.utils;

import com.transistorsoft.xms.g.common.api.Scope;
import com.transistorsoft.xms.g.common.data.Freezable;
import com.transistorsoft.xms.g.tasks.Task;

public class Utils {
    /** The Google instance of an XMS object; other values as they are. */
    public static Object e(Object value) {
        if (value instanceof Scope) {
            return ((Scope) value).gInstance;
        } else if (value instanceof Freezable) {
            return ((Freezable) value).gInstance;
        } else if (value instanceof Task) {
            return ((Task) value).gInstance;
        }
        return value;
    }

    /** The Huawei instance of an XMS object; other values as they are. */
    public static Object f(Object value) {
        if (value instanceof Scope) {
            return ((Scope) value).hInstance;
        } else if (value instanceof Freezable) {
            return ((Freezable) value).hInstance;
        } else if (value instanceof Task) {
            return ((Task) value).hInstance;
        }
        return value;
    }

    /** Whether the value is an XMS object. */
    public static Object b(Object value) {
        return value instanceof Scope || value instanceof Freezable || value instanceof Task;
    }

    /** The instance in use: the Huawei one when present, else the Google one. */
    public static Object c(Object value) {
        Object h = f(value);
        return h != null ? h : e(value);
    }
}

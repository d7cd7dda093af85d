package app.core;

import app.camera.TaskDispatcher;
import core.OptionHolder;
import e0.c_2;
import e0.i0_2;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Option bundle: each option keeps one value per priority; reads take the highest priority. */
public class m1_2 implements OptionHolder {
    /**
     * The comparator orders options by their id, so w and dispatchTo both visit options in id
     * order.
     */
    public static final m1_2 c = new m1_2(new TreeMap<>((a, b) -> a.id.compareTo(b.id)));

    public final TreeMap<c_2, Map<i0_2, Object>> options;

    public m1_2(TreeMap<c_2, Map<i0_2, Object>> options) {
        this.options = options;
    }

    @Override
    public Object W(c_2 option) {
        return b0(option, G(option));
    }

    @Override
    public Object I(c_2 option, Object fallback) {
        return N(option) ? W(option) : fallback;
    }

    @Override
    public boolean N(c_2 option) {
        return options.containsKey(option);
    }

    @Override
    public i0_2 G(c_2 option) {
        Map<i0_2, Object> values = options.get(option);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        // Takes the EnumMap's first key, the priority declared earliest in i0_2. A value map that
        // is not an EnumMap throws ClassCastException, and an empty one throws
        // NoSuchElementException.
        return ((EnumMap<i0_2, Object>) values).keySet().iterator().next();
    }

    @Override
    public Set d(c_2 option) {
        Map<i0_2, Object> values = options.get(option);
        // An absent option yields an empty set rather than throwing, unlike G and b0.
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Set p() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public Object b0(c_2 option, i0_2 priority) {
        Map<i0_2, Object> values = options.get(option);
        if (values == null || !values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + option + " with priority=" + priority);
        }
        return values.get(priority);
    }

    /** Hands each option, in id order, to the matcher. */
    public void w(v.q0_2 matcher) {
        for (c_2 option : options.keySet()) {
            matcher.b(option);
        }
    }

    /** Hands each option, in id order, to the callback's handleResult. */
    @Override
    public void dispatchTo(TaskDispatcher callback) {
        for (c_2 option : options.keySet()) {
            callback.handleResult(option);
        }
    }
}

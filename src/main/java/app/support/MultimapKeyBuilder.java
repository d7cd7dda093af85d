/*
 * Abstract base that exposes its contents as a map and hands out an x1_2 bound to itself, after
 * checking that the constant 2 is positive.
 */
package app.support;

import com.google.common.collect.x1_2;

import app.checks.Checks;

import java.util.Map;

public abstract class MultimapKeyBuilder {
    public static final int[] capacities = {16, 8, 4, 2, 1};

    public abstract Map asMap();

    public x1_2 newBuilder() {
        Checks.checkPositive(2, "expectedValuesPerKey");
        return new x1_2(this);
    }
}

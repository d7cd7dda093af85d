/*
 * Checks that newBuilder returns a builder whose keys field is the same MultimapKeyBuilder; asMap
 * is stubbed only so the abstract class can be instantiated.
 */
package app.support;

import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MultimapKeyBuilderTest {
    @Test
    public void newBuilderIsBoundToKeys() {
        MultimapKeyBuilder keys = new MultimapKeyBuilder() {
            @Override
            public Map asMap() {
                return new HashMap();
            }
        };
        assertSame(keys, keys.newBuilder().keys);
    }
}

// Stand-in for Guava's obfuscated list-multimap builder (MultimapBuilder.ListMultimapBuilder) over a key builder.
package com.google.common.collect;

import app.support.MultimapKeyBuilder;

public class x1_2 {
    public final MultimapKeyBuilder keys;

    public x1_2(MultimapKeyBuilder keys) {
        this.keys = keys;
    }
}

package app.bundle;

import android.os.Bundle;

import app.player.BundleCreator;

import com.google.common.collect.c2_2;

import java.util.ArrayList;

public final class BundleLists {
    /** Rebuilds each Bundle of the list with the creator, in list order. */
    public static c2_2 fromBundleList(BundleCreator creator, ArrayList bundles) {
        Object[] items = new Object[bundles.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = creator.fromBundle((Bundle) bundles.get(i));
        }
        return items.length == 0 ? c2_2.e : new c2_2(items, items.length);
    }
}

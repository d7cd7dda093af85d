// Stand-in for Transistorsoft background geolocation's BootReceiver (obfuscated a: handles one boot broadcast).
package com.transistorsoft.locationmanager;

import android.content.Context;
import android.content.Intent;

public class BootReceiver {
    public int boots;

    /** Counts the boot-completed (and quick power-on) broadcasts; others are ignored. */
    public static void a(BootReceiver receiver, Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action) || "android.intent.action.QUICKBOOT_POWERON".equals(action)) {
            receiver.boots++;
        }
    }
}

// Stand-in for Transistorsoft background geolocation's TransistorAuthorizationToken (obfuscated b: drops the token stored for a server).
package com.transistorsoft.locationmanager.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.transistorsoft.locationmanager.adapter.callback.TSCallback;

public final class TransistorAuthorizationToken {
    public static final String PREFS = "TransistorAuthorizationToken";

    /** Removes the token stored under the url: success if there was one, else failure. */
    public static void b(String url, Context context, TSCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(url)) {
            callback.onFailure("No token for " + url);
            return;
        }
        prefs.edit().remove(url).apply();
        callback.onSuccess();
    }
}

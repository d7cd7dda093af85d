// Stand-in for the HMS network kit's GrsBaseInfo: the app and country parameters a GRS route lookup is keyed by.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsBaseInfo {
    public String appName;
    public String serCountry;

    public GrsBaseInfo(String appName, String serCountry) {
        this.appName = appName;
        this.serCountry = serCountry;
    }

    /** The package name, then the app name and the country when asked for, joined by "#". */
    public String getGrsParasKey(boolean withApp, boolean withCountry, Context context) {
        StringBuilder key = new StringBuilder(context.getPackageName());
        if (withApp) {
            key.append('#').append(appName);
        }
        if (withCountry) {
            key.append('#').append(serCountry);
        }
        return key.toString();
    }
}

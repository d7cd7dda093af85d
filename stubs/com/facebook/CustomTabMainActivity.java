// Stand-in for the Facebook SDK's CustomTabMainActivity: the activity that opens and closes the custom tab.
package com.facebook;

import android.app.Activity;

public class CustomTabMainActivity extends Activity {
    /** Action of the refresh intent. */
    public static final String h = "CustomTabMainActivity.action_refresh";
    /** Extra key of the redirect URL. */
    public static final String f = "CustomTabMainActivity.extra_url";
}

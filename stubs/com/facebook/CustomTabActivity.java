// Stand-in for the Facebook SDK's CustomTabActivity: the activity a custom-tab redirect lands on.
package com.facebook;

import android.app.Activity;

public class CustomTabActivity extends Activity {
}

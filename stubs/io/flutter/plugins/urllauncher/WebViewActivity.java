// Stand-in for the Flutter url_launcher plugin's WebViewActivity: the in-app web view screen.
package io.flutter.plugins.urllauncher;

import android.app.Activity;

public class WebViewActivity extends Activity {
}

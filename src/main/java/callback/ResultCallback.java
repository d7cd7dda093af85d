/*
 * Receives success, or failure with an int result and an Intent.
 */
package callback;

import android.content.Intent;

public interface ResultCallback {
    void onSuccess();
    void onFailed(int result, Intent intent);
}

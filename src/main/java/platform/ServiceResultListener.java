/*
 * Callback that receives a permissions result packed in a Bundle.
 */
package platform;

import android.os.Bundle;

public interface ServiceResultListener {
    void onPermissionsResult(Bundle bundle);
}

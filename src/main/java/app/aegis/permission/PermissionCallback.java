/*
 * Callback pair telling a caller whether permissions were granted or which were denied.
 */
package app.aegis.permission;

import com.intentfilter.androidpermissions.models.DeniedPermissions;

public interface PermissionCallback {
    void onPermissionGranted();

    void onPermissionDenied(DeniedPermissions deniedPermissions);

}

/*
 * Abstract Android broadcast receiver base that adds no members of its own.
 */
package app.aegis.permission;

import android.content.BroadcastReceiver;

public abstract class PermissionBroadcastReceiver extends BroadcastReceiver {
}

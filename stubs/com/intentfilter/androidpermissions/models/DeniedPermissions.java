// Stand-in for the intentfilter android-permissions library's DeniedPermissions: the set of refused permissions.
package com.intentfilter.androidpermissions.models;

import java.util.HashSet;

public class DeniedPermissions extends HashSet<String> {
}

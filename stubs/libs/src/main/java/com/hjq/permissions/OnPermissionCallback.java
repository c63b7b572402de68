// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (not served here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** {@code permissions} are granted; {@code allGranted} tells whether every requested one is. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** {@code permissions} are denied. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}

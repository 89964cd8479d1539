// Stand-in for a runtime-permission library's callback (not served): told which permissions were granted or denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all permissions were granted; all is true when every requested one was. */
    void onGranted(List<String> granted, boolean all);

    /** Some permissions were denied; never is true when Android will not ask again for one of them. */
    void onDenied(List<String> denied, boolean never);
}

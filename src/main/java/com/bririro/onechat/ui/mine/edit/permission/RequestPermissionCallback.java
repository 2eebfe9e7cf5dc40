/*
 * Callback with one method for each permission outcome.
 */
package com.bririro.onechat.ui.mine.edit.permission;

public interface RequestPermissionCallback {
    void onDenied();
    void onGranted();
}

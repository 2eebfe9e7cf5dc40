/*
 * Checks, with the application context rather than an activity, whether all of the read-and-write
 * permissions for the running Android version are already granted.
 */
package com.bririro.onechat.ui.mine.edit.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Permission checks that need no screen.
 */
public final class PermissionManager {
    private PermissionManager() {
    }

    /**
     * True when every permission of XYPermissionConstant.READ_AND_WRITE is granted.
     */
    public static boolean hasReadWritePermission() {
        Context context = Utils.getApp();
        for (String permission : XYPermissionConstant.READ_AND_WRITE) {
            // Stops at the first permission that is missing. An empty group would count as
            // granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

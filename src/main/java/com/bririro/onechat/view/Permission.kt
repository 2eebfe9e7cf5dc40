package com.bririro.onechat.view

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * Camera and microphone access for calls and matching.
 */
object Permission {

    private val permissions = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /**
     * Asks for whatever of CAMERA and RECORD_AUDIO is not granted yet; [callback] gets true only
     * when both are granted.
     */
    fun checkPermissions(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        if (permissions.all { PermissionX.isGranted(activity, it) }) {
            callback(true)
            return
        }
        PermissionX.init(activity)
            .permissions(permissions)
            .request { allGranted, _, _ -> callback(allGranted) }
    }
}

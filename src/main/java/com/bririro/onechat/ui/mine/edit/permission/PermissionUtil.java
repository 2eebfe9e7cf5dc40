/*
 * Starts runtime permission requests by adding a proxy fragment to the activity's content
 * container, configured with a permission group and dialog settings. The three request methods
 * build the same configuration apart from the group, then commit the fragment at once. Outcomes
 * arrive through the listener's granted and denied callbacks, which these methods handle per
 * request.
 */
package com.bririro.onechat.ui.mine.edit.permission;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class PermissionUtil {
    public static void requestAll(FragmentActivity activity) {
        // The group constant selects which permissions the proxy fragment asks for, and the
        // remaining configuration values are shared by all three methods.
        XYPermissionProxyFragment fragment = XYPermissionProxyFragment.newInstance(new PermissionDialogConfig(XYPermissionConstant.ALL_PERMISSION, 123, "FillUserInfo", 1002), new XYPermissionProxyFragment.OnRationalListener() {
            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
                for (int index = 0; index < list.size(); index++) {
                    if (!"android.permission.CAMERA".equals(list.get(index)) && !"android.permission.ACCESS_FINE_LOCATION".equals(list.get(index))) {
                    }
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
            }
        });
        // commitNowAllowingStateLoss runs the transaction synchronously and tolerates an already
        // saved state, so the fragment is attached before this method returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNowAllowingStateLoss();
    }

    public static void requestCameraAndAudio(FragmentActivity activity) {
        XYPermissionProxyFragment fragment = XYPermissionProxyFragment.newInstance(new PermissionDialogConfig(XYPermissionConstant.CAMERA_AND_AUDIO, 123, "FillUserInfo", 1002), new XYPermissionProxyFragment.OnRationalListener() {
            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
            }

            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
                for (int index = 0; index < list.size() && !"android.permission.CAMERA".equals(list.get(index)); index++) {
                }
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNowAllowingStateLoss();
    }

    /**
     * The runnable is invoked only from the granted callback, and nothing runs when the request is
     * denied.
     */
    public static void requestReadAndWrite(FragmentActivity activity, final Runnable runnable) {
        XYPermissionProxyFragment fragment = XYPermissionProxyFragment.newInstance(new PermissionDialogConfig(XYPermissionConstant.READ_AND_WRITE, 123, "FillUserInfo", 1002), new XYPermissionProxyFragment.OnRationalListener() {
            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
            }

            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
                // Runs without inspecting the list, so any granted result triggers the runnable.
                runnable.run();
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNowAllowingStateLoss();
    }
}

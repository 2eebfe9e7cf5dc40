/*
 * Builds the permission arrays once when the class loads: storage or media access chosen by SDK
 * level, camera with microphone, and a combined list of both groups plus fine location.
 */
package com.bririro.onechat.ui.mine.edit.permission;

import android.Manifest;
import android.os.Build;

/**
 * Permission groups requested through PermissionUtil. From Android 13 on, reading pictures is the
 * READ_MEDIA_IMAGES permission instead of the storage pair.
 */
public final class XYPermissionConstant {
    public static final String[] READ_AND_WRITE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] CAMERA_AND_AUDIO = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * Declared after the two groups it uses, because static fields initialise in order. On Android
     * 13 and later it holds four entries, on earlier versions five.
     */
    public static final String[] ALL_PERMISSION = concat(CAMERA_AND_AUDIO, READ_AND_WRITE,
            new String[]{Manifest.permission.ACCESS_FINE_LOCATION});

    private XYPermissionConstant() {
    }

    /**
     * First sums the group sizes, then copies each group in at a running offset, which keeps the
     * groups in the order they were passed.
     */
    private static String[] concat(String[]... groups) {
        int size = 0;
        for (String[] group : groups) {
            size += group.length;
        }
        String[] all = new String[size];
        int index = 0;
        for (String[] group : groups) {
            System.arraycopy(group, 0, all, index, group.length);
            index += group.length;
        }
        return all;
    }
}

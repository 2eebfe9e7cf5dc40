/*
 * Handles the cancel broadcast from a download notification: when the intent's action matches this
 * context's cancel action and it carries a non-empty "TAG" extra, it makes sure the shared
 * DownloadNotificationManager singleton exists and asks it to cancel the notification for that
 * tag.
 */
package com.download.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import downloader.DownloadNotificationManager;
import downloader.NotificationActionHelper;

/**
 * 取消广播
 */
public class NotificationCancelReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calling equals on the expected action means a null intent action simply fails the match
        // instead of throwing.
        if (NotificationActionHelper.getCancelAction(context).equals(action)) {
            try {
                String TAG = intent.getStringExtra("TAG");
                if(!TextUtils.isEmpty(TAG)){
                    // lazily create the shared notification manager
                    if (DownloadNotificationManager.sInstance == null) {
                        synchronized (DownloadNotificationManager.class) {
                            if (DownloadNotificationManager.sInstance == null) {
                                DownloadNotificationManager.sInstance = new DownloadNotificationManager(context);
                            }
                        }
                    }
                    DownloadNotificationManager.sInstance.cancel(TAG);
                }
            } catch (Throwable e) {
                // failures while cancelling are ignored
            }
        }
    }
}

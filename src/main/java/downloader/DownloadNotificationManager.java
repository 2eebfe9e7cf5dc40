/*
 * Removes a download's notification through the system NotificationManager, which is taken from
 * the application context. Every notification uses the shared id 1, so the tag alone decides which
 * download's notification is cancelled.
 */
package downloader;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Removes the notifications of downloads; each download's notification is posted under its tag.
 */
public final class DownloadNotificationManager {
    public static final int NOTIFICATION_ID = 1;
    public static volatile DownloadNotificationManager sInstance;
    private final NotificationManager notificationManager;

    public DownloadNotificationManager(Context context) {
        this.notificationManager = (NotificationManager) context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void cancel(String tag) {
        notificationManager.cancel(tag, NOTIFICATION_ID);
    }
}

package downloader;

import android.content.Context;

/**
 * Broadcast actions of the download notifications.
 */
public final class NotificationActionHelper {
    private NotificationActionHelper() {
    }

    /**
     * The action of the "cancel" broadcast, made unique to this app by its package name.
     */
    public static String getCancelAction(Context context) {
        return context.getPackageName() + ".download.cancel";
    }
}

// Stand-in for the video-call engine SDK: joining a channel succeeds at once and the other side of the call is reported as joined; no media flows.
package rtc.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * One engine per call. Callbacks come on the main thread.
 */
public class RtcEngine {
    /** The uid the other side of the call is reported under. */
    public static final int REMOTE_UID = 1;
    /** joinChannel result when no channel name is given. */
    public static final int ERR_INVALID_CHANNEL_NAME = -102;

    public interface EventHandler {
        void onJoinChannelSuccess(String channel, int uid);

        void onUserJoined(int uid);
    }

    private final EventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String channel;

    private RtcEngine(EventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, EventHandler handler) {
        return new RtcEngine(handler);
    }

    /** Returns 0 when joining starts, or a negative error code. */
    public int joinChannel(String token, String channelName, int uid) {
        if (TextUtils.isEmpty(channelName)) {
            return ERR_INVALID_CHANNEL_NAME;
        }
        channel = channelName;
        mainHandler.post(() -> {
            if (channelName.equals(channel) && handler != null) {
                handler.onJoinChannelSuccess(channelName, uid);
                handler.onUserJoined(REMOTE_UID);
            }
        });
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        mainHandler.removeCallbacksAndMessages(null);
        return 0;
    }
}

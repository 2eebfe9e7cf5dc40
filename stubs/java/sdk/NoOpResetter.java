// Stand-in for the obfuscated chat SDK entry sdk.NoOpResetter: initChat keeps the signed-in identity the SDK is started with.
package sdk;

import android.util.Log;

public final class NoOpResetter {
    private static String userKey;
    private static String userId;
    private static String appId;

    private NoOpResetter() {
    }

    public static void initChat(String userKey, String userId, String appId, String deviceId, String appKey, String extra) {
        NoOpResetter.userKey = userKey;
        NoOpResetter.userId = userId;
        NoOpResetter.appId = appId;
        Log.i("NoOpResetter", "initChat " + appId + "/" + userId);
    }
}

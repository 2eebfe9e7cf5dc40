/*
 * Supplies the heartbeat content: a JSON object of the app id, user id and app key, turned into
 * bytes, sent under command code 2. Being an IPulseSendable, it is the frame the pulse manager
 * sends on each beat.
 */
package com.ralneria.message;

import com.ralneria.core.core.iocore.interfaces.IPulseSendable;
import com.ralneria.core.core.utils.SLog;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class PulseMessage extends AbsMessage implements IPulseSendable {
    String appId;
    String userId;
    String appKey;
    String lat;
    String lng;


    public PulseMessage(String appId, String userId,String appKey) {
        this.appId = appId;
        this.userId = userId;
        this.appKey = appKey;
    }

    @Override
    public byte[] parseBody() {
        JSONObject body = new JSONObject();

        byte[] b = null;
        try {
            // putOpt skips a null value, so a null id leaves its key out rather than writing null;
            // lat and lng are never assigned in this class, so they stay out too.
            body.putOpt("appId", appId);
            body.putOpt("userId", userId);
            body.putOpt("appKey", appKey);
            body.putOpt("lat", lat);
            body.putOpt("lng", lng);
            b = body.toString().getBytes(Charset.defaultCharset());
        } catch (JSONException e) {
            e.printStackTrace();
            SLog.e("error when parse plus Body ------ ");
        }
        // Null when building the JSON failed; the exception is logged, not thrown.
        return b;
    }

    @Override
    public int getCode() {
        return 2;
    }
}

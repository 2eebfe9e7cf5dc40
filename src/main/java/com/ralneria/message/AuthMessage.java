/*
 * Authentication request carrying the app id, user id, token and app key as a JSON object. Its
 * code 1 makes AbsMessage send the body unencrypted.
 */
package com.ralneria.message;

import com.ralneria.core.core.utils.SLog;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthMessage extends AbsMessage {
    String appId;
    String userId;
    String token;
    String appKey;

    public AuthMessage(String appId, String userId,  String token, String appKey) {
        this.appId = appId;
        this.userId = userId;
        this.token = token;
        this.appKey = appKey;
    }

    @Override
    public byte[] parseBody() {
        // putOpt leaves out any field that is null, so absent credentials are simply missing from
        // the JSON.
        JSONObject body = new JSONObject();

        byte[] b = null;
        try {
            body.putOpt("appId", appId);
            body.putOpt("userId", userId);
            body.putOpt("token", token);
            body.putOpt("appKey", appKey);
            b = body.toString().getBytes(Charset.defaultCharset());
        } catch (JSONException e) {
            e.printStackTrace();
            SLog.e("error when parseBody ------ ");
        }
        // Stays null if building the JSON failed.
        return b;
    }

    @Override
    public int getCode() {
        return 1;
    }

    @Override
    public String toString() {
        // Joins the three values with no separator and leaves out appKey.
        return appId + userId + token;
    }
}

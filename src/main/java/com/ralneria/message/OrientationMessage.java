/*
 * Directed message from a sender (appId, userId) to a target (oAppId, oUserId) with an integer
 * type and text content. It is serialized as JSON under code 5, so AbsMessage encrypts it.
 * createOrientationMessage builds one in a single call, and parseBody reads whatever the setters
 * last stored.
 */
package com.ralneria.message;

import com.ralneria.core.core.utils.SLog;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 向客户端发送定向消息
 */
public class OrientationMessage extends AbsMessage {
    String appId;
    String userId;
    String oAppId;
    String oUserId;
    /**
     * Defaults to 0 when never set, and is always written to the JSON because an int is never
     * null.
     */
    int msgType;
    String content;

    public OrientationMessage(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }



    /**
     * The constructor takes only the sender. The target, type and content are filled through the
     * setters, and the result is logged before being returned as an AbsMessage.
     */
    public static AbsMessage createOrientationMessage(String appId, String userId,  String oAppId, String oUserId, int type, String content) {
        AbsMessage message = new OrientationMessage(appId, userId);
        ((OrientationMessage) message).setoAppId(oAppId);
        ((OrientationMessage) message).setoUserId(oUserId);
        ((OrientationMessage) message).setMsgType(type);
        ((OrientationMessage) message).setContent(content);
        SLog.w(message.toString());
        return message;
    }

    @Override
    public byte[] parseBody() {

        // putOpt skips null string fields, so an unset target or content is absent from the JSON
        // rather than sent as null.
        JSONObject body = new JSONObject();

        byte[] b = null;
        try {
            body.putOpt("appId", appId);
            body.putOpt("userId", userId);
            body.putOpt("oAppId", oAppId);
            body.putOpt("oUserId", oUserId);
            body.putOpt("msgType", msgType);
            body.putOpt("content", content);
            b = body.toString().getBytes(Charset.defaultCharset());
        } catch (JSONException e) {
            // Unlike the other messages, this logs only the stack trace and returns null.
            e.printStackTrace();
        }
        return b;
    }

    @Override
    public int getCode() {
        // Any code other than 1 is encrypted by AbsMessage.
        return 5;
    }

    public String getAppId() {
        return appId;
    }

    public String getContent() {
        return content;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getUserId() {
        return userId;
    }

    public String getoAppId() {
        return oAppId;
    }

    public String getoUserId() {
        return oUserId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setoAppId(String oAppId) {
        this.oAppId = oAppId;
    }

    public void setoUserId(String oUserId) {
        this.oUserId = oUserId;
    }

    @Override
    public String toString() {
        // oAppId is not included.
        return "userId is " + userId + " appId is " + appId + " oUserId is " + oUserId + " msgType is " + msgType + " content is " + content;
    }
}

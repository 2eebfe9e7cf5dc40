/*
 * Acknowledgement that echoes a received message's msgId as JSON under code 0x8999.
 * LavMessageParser builds one for each 0x999 message that is not marked droppable.
 */
package com.ralneria.message;

import com.ralneria.core.core.utils.SLog;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 消息客户端返回消息
 */
public class ResMessage extends AbsMessage{
    String msgId;

    public ResMessage(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public byte[] parseBody() {
        JSONObject body = new JSONObject();

        byte[] b = null;
        try {
            // A null msgId is left out of the JSON by putOpt.
            body.putOpt("msgId", msgId);
            b = body.toString().getBytes(Charset.defaultCharset());
        } catch (JSONException e) {
            e.printStackTrace();
            SLog.e("error when parseBody ------ ");
        }
        return b;
    }

    @Override
    public int getCode() {
        // Not 1, so this body is encrypted before sending.
        return 0x8999;
    }

    @Override
    public String toString() {
        return msgId;
    }
}

/*
 * Converts a push message's content string with Gson into the class registered for its msgType.
 */
package com.ralneria.parse;

import com.google.gson.Gson;
import com.ralneria.message.PushMessage;

public class PushBusinessParser extends IBusinessParser<PushMessage> {

    Gson mGson = new Gson();

    @Override
    public Object parse(PushMessage message) {
        Class<?> importanceClazz = getBusinessTemplate(message.getMsgType());
        if(importanceClazz != null) {
            return mGson.fromJson(message.getContent(), importanceClazz);
        } else {
            // A msgType with no registered class yields null, which LavMessageParser then reports
            // as an unknown message.
            return null;
        }

    }
}

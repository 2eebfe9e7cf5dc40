package com.ralneria.message;

import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * A pushed business message (code 0x0999): content is the JSON that msgType's class is parsed
 * from. A droppable message is not acknowledged.
 */
public class PushMessage implements Serializable {
    String msgId;
    int msgType;
    JsonElement content;
    boolean droppable;
    long sendTime;

    public PushMessage() {

    }

    public String getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public JsonElement getContent() {
        return content;
    }

    public boolean isDroppable() {
        return droppable;
    }

    public long getSendTime() {
        return sendTime;
    }
}

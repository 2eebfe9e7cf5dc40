/*
 * Registers a custom IM message type whose text body and JSON extra are handled entirely by
 * ContentExtraMessage. The constructors only forward raw bytes, a parcel or plain text to it, and
 * CREATOR lets the IM library rebuild the message from a Parcel.
 */
package com.bririro.onechat.ui.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * A robot's call invitation; extra holds a RobotLink as JSON.
 */
@MessageTag(
        value = "app:RobotLinkMsg",
        flag = 3
)
public class RobotLinkMessage extends ContentExtraMessage {
    public static final Creator<RobotLinkMessage> CREATOR = new Creator<RobotLinkMessage>() {
        @Override
        public RobotLinkMessage createFromParcel(Parcel source) {
            return new RobotLinkMessage(source);
        }

        @Override
        public RobotLinkMessage[] newArray(int size) {
            return new RobotLinkMessage[size];
        }
    };

    public RobotLinkMessage() {}

    public RobotLinkMessage(byte[] data) {
        super(data);
    }

    public RobotLinkMessage(Parcel in) {
        super(in);
    }

    public RobotLinkMessage(String content) {
        super(content);
    }
}

package com.bririro.onechat.ui.message;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A robot's call invitation; extra holds a RobotLink as JSON.
 */
@MessageTag(
        value = "app:RobotLinkMsg",
        flag = 3
)
public class RobotLinkMessage extends MessageContent {
    private static final String TAG = "RobotLinkMessage";

    private String content;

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

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(this.getContent())) {
                jsonObject.put("content", this.getContent());
            }
            if (!TextUtils.isEmpty(this.getExtra())) {
                jsonObject.put("extra", this.getExtra());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }


    public RobotLinkMessage(byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }

        if (data.length >= 1024 * 40) {
            RLog.e(TAG, TAG + " length is larger than 40KB, length :" + data.length);
        }

        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public RobotLinkMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public RobotLinkMessage(String content) {
        setContent(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, this.getExtra());
        ParcelUtils.writeToParcel(parcel, this.content);
    }

    /**
     * 获取消息内容。
     *
     * @return 消息内容。
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置消息内容。
     *
     * @param content  消息内容。
     */
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "RobotLinkMessage{" +
                "content='" + content + '\'' +
                ", extra='" + getExtra() + '\'' +
                '}';
    }
}

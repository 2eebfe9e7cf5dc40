/*
 * Chat message content holding a content string plus the inherited extra string. encode writes
 * both as UTF-8 JSON keys and skips empty ones, and the byte-array constructor restores whichever
 * keys are present. writeToParcel and the Parcel constructor move the same two values, extra first
 * and then content. The String constructor sets content only.
 */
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

@MessageTag(
        value = "app:paidRegisterAwardMsg",
        flag = 16
)
public class PaidRegisterAwardMessage extends MessageContent {
    private static final String TAG = "PaidRegisterAwardMessage";

    private String content;

    public static final Creator<PaidRegisterAwardMessage> CREATOR = new Creator<PaidRegisterAwardMessage>() {
        @Override
        public PaidRegisterAwardMessage createFromParcel(Parcel source) {
            return new PaidRegisterAwardMessage(source);
        }

        @Override
        public PaidRegisterAwardMessage[] newArray(int size) {
            return new PaidRegisterAwardMessage[size];
        }
    };

    public PaidRegisterAwardMessage() {}

    /**
     * Null or empty values are omitted; for example, content "hi" with no extra encodes as
     * {"content":"hi"}, which decodes back with extra left null.
     */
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


    /**
     * A null array logs and leaves both fields null, and a payload of 40960 bytes or more is
     * logged but still parsed.
     */
    public PaidRegisterAwardMessage(byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }

        if (data.length >= 1024 * 40) {
            RLog.e(TAG, "TextMessage length is larger than 40KB, length :" + data.length);
        }

        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            // Each key is read only when present, so an absent key keeps its field null rather
            // than empty.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {
            // Parse failures come from the JSONObject constructor before any field is set, so both
            // fields stay unset and the error is only logged.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Extra is read before content to match writeToParcel, and swapping either side would exchange
     * the two strings.
     */
    public PaidRegisterAwardMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public PaidRegisterAwardMessage(String content) {
        setContent(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the Parcel constructor: extra, then content.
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
        return "PaidRegisterAwardMessage{" +
                "content='" + content + '\'' +
                ", extra='" + getExtra() + '\'' +
                '}';
    }
}

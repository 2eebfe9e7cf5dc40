/*
 * Chat message content wrapping a single content string. obtain and the String constructor build
 * an outgoing message, encode turns it into UTF-8 JSON with one content key, and the byte-array
 * constructor parses that back. The Parcel constructor and writeToParcel carry the content field
 * alone, and getSearchableWord exposes content to message search.
 */
package com.bririro.onechat.ui.message;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;


import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(
        value = "app:LiveLinkMsg",
        flag = 3
)
public class LiveLinkMessage extends MessageContent {
    private static final String TAG = "LiveLinkMessage";

    private String content;

    public static final Creator<LiveLinkMessage> CREATOR = new Creator<LiveLinkMessage>() {
        @Override
        public LiveLinkMessage createFromParcel(Parcel source) {
            return new LiveLinkMessage(source);
        }

        @Override
        public LiveLinkMessage[] newArray(int size) {
            return new LiveLinkMessage[size];
        }
    };

    public LiveLinkMessage() {}

    /**
     * Static factory with the same effect as the String constructor.
     */
    public static LiveLinkMessage obtain(String content) {
        LiveLinkMessage model = new LiveLinkMessage();
        model.setContent(content);
        return model;
    }

    /**
     * Null or empty content is left out, so such a message encodes as {} and decodes again with
     * content null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(this.getContent())) {
                jsonObject.put("content", this.getContent());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public List<String> getSearchableWord() {
        List<String> wordList = new ArrayList<>();
        wordList.add(content);
        return wordList;
    }


    /**
     * A null array only logs, so the message keeps content null.
     */
    public LiveLinkMessage(byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }

        // 1024 * 40 is 40960 bytes; payloads at or above it are only logged, and parsing still
        // goes ahead.
        if (data.length >= 1024 * 40) {
            RLog.e(TAG, "LiveLinkMessage length is larger than 40KB, length :" + data.length);
        }

        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Reading the key only when it is present keeps content null for payloads without it.
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and leaves content unset instead of throwing to the caller.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads the single string that writeToParcel writes, so adding a field means changing both
     * methods in the same order.
     */
    public LiveLinkMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
    }

    public LiveLinkMessage(String content) {
        setContent(content);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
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

    @NonNull
    @Override
    public String toString() {
        // Includes the inherited extra next to content for logging.
        return "LiveLinkMessage{" +
                "content='" + content + '\'' +
                ", extra='" + getExtra() + '\'' +
                '}';
    }
}

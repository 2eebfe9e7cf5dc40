/*
 * Chat message content holding a content string plus the inherited extra, sender user info,
 * mention info and burn-after-read settings. encode writes these as UTF-8 JSON, and the byte-array
 * constructor reads back each key that is present. writeToParcel and the Parcel constructor carry
 * the same six values in a fixed order: extra, content, user, mentions, the destruct flag as 1 or
 * 0, and destruct time. getSearchableWord offers content to message search.
 */
package com.bririro.onechat.ui.message;

import android.os.Parcel;
import android.text.TextUtils;


import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(
        value = "app:PayMsg",
        flag = 16
)
public class PayMessage extends MessageContent {
    private static final String TAG = "PayMessage";

    private String content;

    public static final Creator<PayMessage> CREATOR = new Creator<PayMessage>() {
        @Override
        public PayMessage createFromParcel(Parcel source) {
            return new PayMessage(source);
        }

        @Override
        public PayMessage[] newArray(int size) {
            return new PayMessage[size];
        }
    };

    public PayMessage() {}

    @Override
    public byte[] encode() {
        // Content and extra are dropped when null or empty, and user and mention objects are added
        // only when the inherited JSON helpers return non-null.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(this.getContent())) {
                jsonObject.put("content", this.getContent());
            }
            if (!TextUtils.isEmpty(this.getExtra())) {
                jsonObject.put("extra", this.getExtra());
            }
            if (this.getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }
            if (this.getJsonMentionInfo() != null) {
                jsonObject.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }

            // The two burn fields are written unconditionally, so the decoder's has() checks for
            // them succeed on every payload this class encodes.
            jsonObject.put("isBurnAfterRead", this.isDestruct());
            jsonObject.put("burnDuration", this.getDestructTime());
        } catch (JSONException e) {
            // Any JSONException is only logged, and the keys put before it are still returned in
            // the encoded bytes.
            RLog.e("TextMessage", "JSONException " + e.getMessage());
        }

        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public List<String> getSearchableWord() {
        // Returns a one-element list with content, which is null when nothing was set or decoded.
        List<String> wordList = new ArrayList<>();
        wordList.add(content);
        return wordList;
    }


    public PayMessage(byte[] data) {
        // A null array logs and returns with every field left at its default.
        if (data == null) {
            RLog.e("TextMessage", "data is null ");
            return;
        }

        // 1024 * 40 is 40960 bytes; larger payloads are only logged and still parsed.
        if (data.length >= 1024 * 40) {
            RLog.e("TextMessage", "TextMessage length is larger than 40KB, length :" + data.length);
        }

        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            // All keys share one catch block and are applied in order. A failure on a later key,
            // such as user not being an object so that getJSONObject throws, stops parsing there:
            // the remaining fields stay unset, while earlier ones keep what was read.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
            if (jsonObj.has("user")) {
                // parseJsonToUserInfo is the inherited counterpart of getJSONUserInfo used in
                // encode.
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                this.setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if (jsonObj.has("isBurnAfterRead")) {
                // A value that getBoolean cannot read as a boolean throws JSONException and skips
                // burnDuration.
                this.setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }

            if (jsonObj.has("burnDuration")) {
                this.setDestructTime(jsonObj.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            RLog.e("TextMessage", "JSONException " + e.getMessage());
        }

    }

    /**
     * Reads in exactly the order that writeToParcel writes, and any change to one side must be
     * mirrored on the other.
     */
    public PayMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo((UserInfo)ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo((MentionedInfo)ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // The flag travels as an int, and only 1 counts as true; any other value reads as false.
        boolean isDestruct = ParcelUtils.readIntFromParcel(in) == 1;
        setDestruct(isDestruct);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public PayMessage(String content) {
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
        ParcelUtils.writeToParcel(parcel, this.getUserInfo());
        ParcelUtils.writeToParcel(parcel, this.getMentionedInfo());
        // Booleans are written as 1 or 0 because the Parcel constructor compares the value against
        // 1.
        ParcelUtils.writeToParcel(parcel, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, this.getDestructTime());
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
        // Includes the inherited extra next to content for logging, and leaves out the user,
        // mention and burn fields.
        return "PayMessage{" +
                "content='" + content + '\'' +
                ", extra='" + getExtra() + '\'' +
                '}';
    }
}

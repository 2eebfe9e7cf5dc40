package com.bririro.onechat.ui.message;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message from the official team account: text plus a list of items to tap.
 */
@MessageTag(
        value = "app:YakoTeamMsg",
        flag = 3
)
public class YakoTeamMessage extends MessageContent {
    private static final String TAG = "YakoTeamMessage";

    private String content;

    public static final Creator<YakoTeamMessage> CREATOR = new Creator<YakoTeamMessage>() {
        @Override
        public YakoTeamMessage createFromParcel(Parcel source) {
            return new YakoTeamMessage(source);
        }

        @Override
        public YakoTeamMessage[] newArray(int size) {
            return new YakoTeamMessage[size];
        }
    };

    public YakoTeamMessage() {}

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


    public YakoTeamMessage(byte[] data) {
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

    public YakoTeamMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public YakoTeamMessage(String content) {
        setContent(content);
    }

    /**
     * A team message with the given text and, in extra, {"items":[...]}: one tappable line per item.
     */
    public static YakoTeamMessage obtain(String content, List<String> items) {
        YakoTeamMessage message = new YakoTeamMessage(content);
        JSONObject extra = new JSONObject();
        try {
            extra.put("items", new JSONArray(items));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        message.setExtra(extra.toString());
        return message;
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
        return "YakoTeamMessage{" +
                "content='" + content + '\'' +
                ", extra='" + getExtra() + '\'' +
                '}';
    }
}

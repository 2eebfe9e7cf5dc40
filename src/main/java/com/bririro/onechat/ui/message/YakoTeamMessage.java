package com.bririro.onechat.ui.message;

import android.os.Parcel;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;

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
public class YakoTeamMessage extends ContentExtraMessage {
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

    public YakoTeamMessage(byte[] data) {
        super(data);
    }

    public YakoTeamMessage(Parcel in) {
        super(in);
    }

    public YakoTeamMessage(String content) {
        super(content);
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
            RLog.e("YakoTeamMessage", "JSONException " + e.getMessage());
        }
        message.setExtra(extra.toString());
        return message;
    }
}

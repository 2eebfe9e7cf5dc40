// Stand-in for RongCloud's IM SDK (io.rong.imlib.model.MessageContent): base of every message body, encoded as JSON bytes.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.RLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A content type names itself with @MessageTag and has a constructor taking the bytes that
 * encode() wrote; the client decodes received bytes through that constructor.
 */
public abstract class MessageContent implements Parcelable {
    private static final String TAG = "MessageContent";

    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean isDestruct;
    private long destructTime;
    private String extra;

    protected MessageContent() {
    }

    public abstract byte[] encode();

    /** The words a message search matches; null when the content has none. */
    public List<String> getSearchableWord() {
        return null;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public boolean isDestruct() {
        return isDestruct;
    }

    public void setDestruct(boolean destruct) {
        isDestruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userInfo.getUserId());
            if (!TextUtils.isEmpty(userInfo.getName())) {
                jsonObject.put("name", userInfo.getName());
            }
            if (userInfo.getPortraitUri() != null) {
                jsonObject.put("portrait", userInfo.getPortraitUri().toString());
            }
            if (!TextUtils.isEmpty(userInfo.getExtra())) {
                jsonObject.put("extra", userInfo.getExtra());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "getJSONUserInfo " + e.getMessage());
        }
        return jsonObject;
    }

    public UserInfo parseJsonToUserInfo(JSONObject jsonObject) {
        String id = jsonObject.optString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String portrait = jsonObject.optString("portrait");
        UserInfo info = new UserInfo(id, jsonObject.optString("name"), TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        info.setExtra(jsonObject.optString("extra"));
        return info;
    }

    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", mentionedInfo.getType().ordinal());
            JSONArray ids = new JSONArray();
            for (String id : mentionedInfo.getMentionedUserIdList()) {
                ids.put(id);
            }
            jsonObject.put("userIdList", ids);
            jsonObject.putOpt("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException e) {
            RLog.e(TAG, "getJsonMentionInfo " + e.getMessage());
        }
        return jsonObject;
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject jsonObject) {
        int type = jsonObject.optInt("type", 0);
        MentionedInfo.MentionedType[] types = MentionedInfo.MentionedType.values();
        List<String> ids = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray("userIdList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        }
        return new MentionedInfo(type >= 0 && type < types.length ? types[type] : MentionedInfo.MentionedType.NONE,
                ids, jsonObject.optString("mentionedContent", null));
    }
}

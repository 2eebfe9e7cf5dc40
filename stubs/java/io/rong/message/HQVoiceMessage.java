// Stand-in for RongCloud's IM SDK (io.rong.message.HQVoiceMessage): a voice message whose audio is a file or a URL.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HQVoiceMessage extends MessageContent {
    private static final String TAG = "HQVoiceMessage";

    private Uri localPath;
    private Uri mediaUrl;
    private int duration;

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel source) {
            return new HQVoiceMessage(source);
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };

    public HQVoiceMessage() {
    }

    public static HQVoiceMessage obtain(Uri localPath, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.localPath = localPath;
        message.duration = duration;
        return message;
    }

    public HQVoiceMessage(byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String remote = jsonObj.optString("remoteUrl");
            if (!TextUtils.isEmpty(remote)) {
                mediaUrl = Uri.parse(remote);
            }
            String local = jsonObj.optString("localPath");
            if (!TextUtils.isEmpty(local)) {
                localPath = Uri.parse(local);
            }
            duration = jsonObj.optInt("duration");
            // As in encode, only the URLs, the duration and extra are read back; a user or
            // mentionedInfo entry in the bytes, which the SDK restores, is ignored by this stub.
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public HQVoiceMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        String local = ParcelUtils.readFromParcel(in);
        localPath = local == null ? null : Uri.parse(local);
        String remote = ParcelUtils.readFromParcel(in);
        mediaUrl = remote == null ? null : Uri.parse(remote);
        duration = ParcelUtils.readIntFromParcel(in);
    }

    /**
     * The SDK's HQVoiceMessage also writes the sender's user info, the mention info and the
     * burn-after-read settings into this JSON; this stub writes only the URLs, the duration and
     * extra, so user info, mentions and destruct settings are lost when the bytes are decoded
     * again.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (mediaUrl != null) {
                jsonObject.put("remoteUrl", mediaUrl.toString());
            }
            if (localPath != null) {
                jsonObject.put("localPath", localPath.toString());
            }
            jsonObject.put("duration", duration);
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObject.put("extra", getExtra());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, localPath == null ? null : localPath.toString());
        ParcelUtils.writeToParcel(dest, mediaUrl == null ? null : mediaUrl.toString());
        ParcelUtils.writeToParcel(dest, duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}

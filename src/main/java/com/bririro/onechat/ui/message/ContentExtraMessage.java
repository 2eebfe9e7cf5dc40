/*
 * Holds the text of an IM message and serializes it together with the extra kept by the
 * MessageContent base class, both as JSON bytes for sending and into a Parcel. Subclasses use one
 * of four constructors: empty, from text, from received bytes or from a Parcel. Decoding failures
 * are logged and leave the fields unset instead of throwing.
 */
package com.bririro.onechat.ui.message;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own IM messages that carry a text and an extra: sent as {"content", "extra"} JSON
 * (empty fields left out), parcelled as extra then content.
 */
public abstract class ContentExtraMessage extends MessageContent {
    private String content;

    protected ContentExtraMessage() {}

    protected ContentExtraMessage(String content) {
        setContent(content);
    }

    protected ContentExtraMessage(byte[] data) {
        String tag = getClass().getSimpleName();
        if (data == null) {
            RLog.e(tag, "data is null ");
            return;
        }
        // Oversized data is only logged; parsing goes ahead anyway.
        if (data.length >= 1024 * 40) {
            RLog.e(tag, tag + " length is larger than 40KB, length :" + data.length);
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Each key is read only when present, because optString would otherwise turn a missing
            // key into an empty string instead of leaving the field null.
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {
            RLog.e(tag, "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads in the order writeToParcel writes, extra first; changing one side without the other
     * would swap the two values.
     */
    protected ContentExtraMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getContent())) {
                jsonObject.put("content", getContent());
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObject.put("extra", getExtra());
            }
        } catch (JSONException e) {
            RLog.e(getClass().getSimpleName(), "JSONException " + e.getMessage());
        }
        // When both fields are empty, the result is just the bytes of {}.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, getExtra());
        ParcelUtils.writeToParcel(parcel, content);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{content='" + content + "', extra='" + getExtra() + "'}";
    }
}

// Stand-in for the payment dispatch library (vivaiap): what to buy, on which channel, with the channel's extras.
package com.quvideo.xiaoying.vivaiap.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PayParam implements Parcelable {
    public final String channel;
    public final String goodsId;
    private final Bundle extras;

    public PayParam(String channel, String goodsId) {
        this(channel, goodsId, new Bundle());
    }

    private PayParam(String channel, String goodsId, Bundle extras) {
        this.channel = channel;
        this.goodsId = goodsId;
        this.extras = extras;
    }

    /** Channel-specific arguments; the caller fills them before the payment starts. */
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(goodsId);
        dest.writeBundle(extras);
    }

    public static final Creator<PayParam> CREATOR = new Creator<PayParam>() {
        @Override
        public PayParam createFromParcel(Parcel in) {
            String channel = in.readString();
            String goodsId = in.readString();
            Bundle extras = in.readBundle(PayParam.class.getClassLoader());
            return new PayParam(channel, goodsId, extras != null ? extras : new Bundle());
        }

        @Override
        public PayParam[] newArray(int size) {
            return new PayParam[size];
        }
    };
}

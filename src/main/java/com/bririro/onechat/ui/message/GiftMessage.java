/*
 * Chat message content carrying three strings: gift name, count and picture. encode writes them as
 * a UTF-8 JSON object, and the byte-array constructor reads that JSON back key by key. The Parcel
 * constructor, writeToParcel and CREATOR move an instance between Android components, and the read
 * and write field orders must stay identical for a round trip to work.
 */
package com.bririro.onechat.ui.message;

import android.os.Parcel;

import com.valralix.base.ktx.LogKt;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the messaging library matches when it picks this class to decode
 * received content.
 */
@MessageTag(
    value = "app:GiftMsg",
    flag = 3
)
public class GiftMessage extends MessageContent {
   private String giftName;
   private String giftNum;
   private String giftPic;
   /**
    * Rebuilds instances from a Parcel by delegating to the Parcel constructor.
    */
   public static final Creator<GiftMessage> CREATOR = new Creator<GiftMessage>() {
      public GiftMessage createFromParcel(Parcel source) {
         return new GiftMessage(source);
      }

      public GiftMessage[] newArray(int size) {
         return new GiftMessage[size];
      }
   };

   public GiftMessage() {
   }

   /**
    * JSONObject.put with a null value stores no key, so unset fields are simply absent from the
    * output. A JSONException is only logged, and the keys added before it are still returned.
    */
   public byte[] encode() {
      JSONObject jsonObject = new JSONObject();

      try {
         jsonObject.put("giftName", this.getGiftName());
         jsonObject.put("giftPic", this.getGiftPic());
         jsonObject.put("giftNum", this.getGiftNum());
      } catch (JSONException e) {
         LogKt.llloge("JSONException", e.getMessage());
      }

      // UTF-8 matches the charset the byte-array constructor decodes with, so text round-trips
      // unchanged.
      return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      ParcelUtils.writeToParcel(parcel, this.giftName);
      ParcelUtils.writeToParcel(parcel, this.giftNum);
      ParcelUtils.writeToParcel(parcel, this.giftPic);
   }

   /**
    * A malformed payload is swallowed silently and yields a message with all three fields null,
    * and a null array throws from the String constructor.
    */
   public GiftMessage(byte[] data) {
      String jsonStr = new String(data, StandardCharsets.UTF_8);

      try {
         JSONObject jsonObj = new JSONObject(jsonStr);
         // Checking has() first keeps an absent key's field null instead of the empty string
         // optString would return.
         if (jsonObj.has("giftName")) {
            this.setGiftName(jsonObj.optString("giftName"));
         }

         if (jsonObj.has("giftPic")) {
            this.setGiftPic(jsonObj.optString("giftPic"));
         }

         if (jsonObj.has("giftNum")) {
            this.setGiftNum(jsonObj.optString("giftNum"));
         }
      } catch (JSONException e) {
      }

   }

   /**
    * Reads in the same name, number, picture order that writeToParcel writes.
    */
   public GiftMessage(Parcel in) {
      this.setGiftName(ParcelUtils.readFromParcel(in));
      this.setGiftNum(ParcelUtils.readFromParcel(in));
      this.setGiftPic(ParcelUtils.readFromParcel(in));
   }

   public int describeContents() {
      return 0;
   }

   public String getGiftName() {
      return this.giftName;
   }

   public String getGiftNum() {
      return this.giftNum;
   }

   public String getGiftPic() {
      return this.giftPic;
   }

   public void setGiftName(String giftName) {
      this.giftName = giftName;
   }

   public void setGiftNum(String giftNum) {
      this.giftNum = giftNum;
   }

   public void setGiftPic(String giftPic) {
      this.giftPic = giftPic;
   }
}

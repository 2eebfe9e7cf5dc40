/*
 * Holds one floating-screen banner as a serializable payload with public fields and matching
 * accessors. ComFloatData reads extraInfo to choose between the barrage and standard styles.
 * ComFloatView reads the title, description, images, count, type, game type and extra JSON to fill
 * its layout.
 */
package com.bririro.onechat.float_screen;

import java.io.Serializable;

public class ComFloatBean implements Serializable {
    public String cname;
    public String desc;
    public String imageUrl;
    /**
     * Shown as "x" followed by the count, but only when it is above zero and imageUrl is
     * non-empty; a value of 3 renders as "x3".
     */
    public int showNum;
    public int needPassword;
    //1游戏，3礼物
    public int type;
    //游戏类型
    public int gameType;
    /**
     * JSON array text that is decoded into ComFloatBeanExtraBean entries for type 1 banners; only
     * the first four head images are displayed.
     */
    public String extra;
    public String roomId;
    public String triggerAvatar;
    public String title;
    public ComFloatBeanExtraInfoBean extraInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTriggerAvatar() {
        return triggerAvatar;
    }

    public void setTriggerAvatar(String triggerAvatar) {
        this.triggerAvatar = triggerAvatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public int getNeedPassword() {
        return needPassword;
    }

    public void setNeedPassword(int needPassword) {
        this.needPassword = needPassword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public ComFloatBeanExtraInfoBean getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ComFloatBeanExtraInfoBean extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }
}

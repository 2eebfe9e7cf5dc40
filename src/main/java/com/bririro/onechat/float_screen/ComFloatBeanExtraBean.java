/*
 * Serializable element of the JSON array carried in ComFloatBean's extra text; for type 1 banners
 * ComFloatView loads headImg from each of up to four entries into the avatar row.
 */
package com.bririro.onechat.float_screen;

import java.io.Serializable;

public class ComFloatBeanExtraBean implements Serializable {
    private String headImg;
    private String userId;

    private String appId;
    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }


}

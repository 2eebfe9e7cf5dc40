/*
 * Serializable entry of the game list stored under the url_game_list config key; ComFloatView
 * opens the gameUrl of the first entry whose subCategory equals the banner's gameType.
 */
package com.bririro.onechat.float_screen;

import java.io.Serializable;

public class GameInfoListBean implements Serializable{
    private String category;
    /**
     * Base address to which the go button appends appId, userId and token query parameters.
     */
    private String gameUrl;
    private String picUrl;
    private int subCategory;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(int subCategory) {
        this.subCategory = subCategory;
    }
}

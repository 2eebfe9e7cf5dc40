/*
 * Carries a banner's style and goods details, with a toString that lists every field.
 */
package com.bririro.onechat.float_screen;

import java.io.Serializable;
import java.util.List;

public class ComFloatBeanExtraInfoBean implements Serializable {
    public int reward;
    public int goodsNum;
    /**
     * For type 3 banners a non-empty value replaces the description line with a panel showing this
     * image, the reward and "x" plus goodsNum.
     */
    public String goodsUrl;
    public String nickname;
    public String barrageImageUrl;
    public String barrageDesc;
    public List<String> barrageDescList;
    /**
     * A value of 1 selects BarrageFloat in ComFloatData; any other value, like a null extraInfo,
     * selects ComFloatView.
     */
    public int styleType;

    @Override
    public String toString() {
        return "ComFloatBeanExtraInfoBean{" +
                "reward=" + reward +
                ", goodsNum=" + goodsNum +
                ", goodsUrl='" + goodsUrl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", barrageImageUrl='" + barrageImageUrl + '\'' +
                ", barrageDesc='" + barrageDesc + '\'' +
                ", barrageDescList=" + barrageDescList +
                ", styleType=" + styleType +
                '}';
    }
}

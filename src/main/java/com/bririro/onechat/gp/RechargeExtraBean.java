/*
 * Serializable data holder with public upi and subUpGrade fields and a thirdPayUrl reached through
 * its getter and setter.
 */
package com.bririro.onechat.gp;

import java.io.Serializable;

public class RechargeExtraBean implements Serializable {
    public String upi;
    public int subUpGrade;
    private String thirdPayUrl;

    public String getThirdPayUrl() {
        return thirdPayUrl;
    }

    public void setThirdPayUrl(String thirdPayUrl) {
        this.thirdPayUrl = thirdPayUrl;
    }


}

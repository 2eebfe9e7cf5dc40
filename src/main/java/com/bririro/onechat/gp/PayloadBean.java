/*
 * Serializable holder for order, user and app id strings as public fields.
 */
package com.bririro.onechat.gp;

import java.io.Serializable;

public class PayloadBean implements Serializable {
    public String orderId;
    public String userId;
    public String appId;

}

/*
 * Serializable holder for an older order id and purchase token. Its fields are public and mutable.
 */
package com.bririro.onechat.gp;

import java.io.Serializable;

public class GPTokenAndOrderId implements Serializable {
    public String oldOrdId;
    public String oldPurchaseToken;
}

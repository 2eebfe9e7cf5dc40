/*
 * Supplies the in-app and subscription product id lists to GooglePaymentMgr.init; initGP passes an
 * anonymous implementation that returns empty lists.
 */
package com.bririro.onechat.gp;

import java.util.List;

public interface GoodsIdsProvider {
    List<String> getInAppGoodsIds();
    List<String> getSubGoodsIds();
}

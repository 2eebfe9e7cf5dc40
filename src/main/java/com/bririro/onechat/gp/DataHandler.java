/*
 * Static, process-wide holders shared across chat and payment code. GPPayManager reads the two
 * product-list JSON strings to build the Google Play product id lists it queries.
 */
package com.bririro.onechat.gp;

import com.bririro.onechat.model.PayChannel;
import com.bririro.onechat.socket.Socket2012;

import java.util.HashMap;
import java.util.List;

public class DataHandler {


    public static HashMap<String,Socket2012> hashMap = new HashMap<>();  //用于存储IM WS链接列表

    public static boolean conversationListFragmentTop = false;
    public static List<PayChannel> payChannelLists;
    /**
     * Holds a JSON array of PayConfig. It must be set before the billing connection succeeds,
     * because queryGPBean skips the query while this is empty.
     */
    public static String buyProductItemsInAppBeans;  //GP内购商品列表
    public static String buyProductItemsSubVip;  //GP订阅商品列表

}

/*
 * Wraps the Play Billing client in a process-wide singleton that sets up the client, queries
 * product details, launches purchases and settles completed ones. init must run first: it builds
 * the client through GoogleBillingClientHolder, and billingClient is filled only when the holder's
 * creation callback fires. Purchase updates from the client pass through one listener that may
 * consume or acknowledge them, then forward the result to whichever listener is registered.
 * Queries and purchase launches go through the holder's executeServiceRequest together with a
 * fallback that reports a SERVICE_DISCONNECTED result. The consume counter and the token set are
 * shared by the settle methods and their response listeners.
 */
package com.bririro.onechat.gp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bririro.onechat.model.PayConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GooglePaymentMgr {
    private static final String TAG = "GooglePaymentMgr";

    private BillingClient billingClient;
    private final GoogleBillingClientHolder holder = new GoogleBillingClientHolder();

    /**
     * Countdown of outstanding consume and acknowledge responses; startConsumePurchase sets it to
     * the batch size, and both response listeners decrement it and fire onConsumePurchaseFinish
     * when it reaches zero.
     */
    private int mConsumeIndex;//消耗索引

    /**
     * The instance is created when LazyHolder is first initialized, which Java does on the first
     * call here, so no explicit locking is needed.
     */
    public static GooglePaymentMgr getInstance() {
        return LazyHolder.INSTANCE;
    }

    private GooglePaymentMgr() {
    }

    /**
     * Must be called before any method that reads billingClient, since that field stays null until
     * the holder's creation callback runs.
     */
    public void init(Context context, GoodsIdsProvider goodsIdsProvider, final ConnectionListener connectionListener) {
        this.goodsIdsProvider = goodsIdsProvider;
        // Passing the application context means the client keeps no reference to a short-lived
        // Activity.
        Context appContext = context.getApplicationContext();
        holder.createBillingClient(appContext, new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                // Settling comes before notification, so with autoConsume on, consume or
                // acknowledge calls are already issued when the result is forwarded.
                if (autoConsume) {
                    startConsumePurchase(purchases);
                }
                // Only one listener gets the result: a registered updated listener wins, and the
                // out-of-app listener is used only when none is registered and learns just whether
                // the response code was OK.
                if (updatedListener != null) {
                    updatedListener.onPurchasesUpdated(billingResult, purchases);
                } else if (outOfAppPurchaseListener != null) {
                    outOfAppPurchaseListener.onPurchaseResult(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
                }
            }
        }, new GoogleBillingClientHolder.BillingClientCreator() {
            @Override
            public void onBillingClientCreated(BillingClient client) {
                billingClient = client;
            }
        });
        holder.registerConnectionListener(connectionListener);
    }

    /**
     * 支持的功能
     */
    public boolean isFeatureSupport(String featureType) {
        // Reads billingClient directly, so the client must already have been created by init.
        BillingResult billingResult = billingClient.isFeatureSupported(featureType);
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    private GoodsIdsProvider goodsIdsProvider;
    private PurchasesUpdatedListener updatedListener;
    private ConsumePurchaseListener consumePurchaseListener;
    private OutOfAppPurchaseListener outOfAppPurchaseListener;

    public void pay(final Activity act, final BillingFlowParams billingFlowParams, boolean isSub,
                    String payload, boolean autoConsume) {
        // The flag is read by the update callback set up in init, so this choice also applies to
        // later updates until the next pay call.
        this.autoConsume = autoConsume;
        HookUtil.doSetPayloadToBillingClient(billingClient, payload);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final BillingResult billingResult = billingClient.launchBillingFlow(act, billingFlowParams);

                Log.e("PayManager", ("responseCode " + " " + billingResult.getResponseCode()));
            }
        };
        // The second runnable is the fallback handed to the holder; it reports a
        // SERVICE_DISCONNECTED result with no purchases to the registered updated listener, if
        // any.
        holder.executeServiceRequest(runnable, new Runnable() {
            @Override
            public void run() {
                if (updatedListener != null) {
                    updatedListener.onPurchasesUpdated(buildDisconnectedResult(), null);
                }
            }
        });
    }

    private BillingResult buildDisconnectedResult() {
        return buildResult(-101);
    }

    /**
     * -101 maps to SERVICE_DISCONNECTED, any other code to ERROR.
     */
    private BillingResult buildResult(int code) {
        int responseCode = BillingClient.BillingResponseCode.ERROR;
        if (code == -101) {
            responseCode = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
        }
        return BillingResult.newBuilder()
                .setResponseCode(responseCode)
                .build();
    }

    /**
     * Answers at once with an error result when init has not set the goods provider; -100 is not
     * -101, so buildResult maps it to ERROR.
     */
    public void queryGoodsForInAppBeans(List<String> skuList, SkuDetailsResponseListener responseListener) {
        if (goodsIdsProvider == null) {
            responseListener.onSkuDetailsResponse(buildResult(-100), null);
            return;
        }
        queryGoods(BillingClient.SkuType.INAPP, skuList, responseListener);
    }

    /**
     * Same as the in-app query but for the SUBS type, with the same ERROR result when init has not
     * run.
     */
    public void queryGoodsForSubVip(List<String> skuList, SkuDetailsResponseListener responseListener) {
        if (goodsIdsProvider == null) {
            responseListener.onSkuDetailsResponse(buildResult(-100), null);
            return;
        }
        queryGoods(BillingClient.SkuType.SUBS, skuList, responseListener);
    }

    private void queryGoods(final String goodsType, final List<String> skuList, final SkuDetailsResponseListener responseListener) {
        // This check reports ERROR to the listener but does not return, so the query below still
        // runs.
        if (skuList == null || skuList.isEmpty()) {
            responseListener.onSkuDetailsResponse(buildResult(-100), null);
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // An empty list is filled in place with the config ids parsed from the PayConfig
                // JSON that DataHandler holds for the requested type; nothing is added when that
                // JSON is null.
                if (skuList == null || skuList.size() == 0) {
                    if (goodsType == BillingClient.SkuType.INAPP) {
                        if (DataHandler.buyProductItemsInAppBeans != null) {
                            List<PayConfig> payConfigs = new Gson().fromJson(DataHandler.buyProductItemsInAppBeans, new TypeToken<List<PayConfig>>() {
                            }.getType());
                            for (PayConfig payConfig : payConfigs) {
                                skuList.add(payConfig.getConfigId());
                            }
                        }
                    } else {
                        if (DataHandler.buyProductItemsSubVip != null) {
                            List<PayConfig> payConfigs = new Gson().fromJson(DataHandler.buyProductItemsSubVip, new TypeToken<List<PayConfig>>() {
                            }.getType());
                            for (PayConfig payConfig : payConfigs) {
                                skuList.add(payConfig.getConfigId());
                            }
                        }
                    }

                }

                // The request carries the list, possibly filled above, and a single product type.
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skuList).setType(goodsType);
                if (BillingClient.SkuType.INAPP == goodsType) {
                    Log.e("PayManager", "querySkuDetailsAsync skuListID " + " InApp " + new Gson().toJson(skuList));
                } else {
                    Log.e("PayManager", "querySkuDetailsAsync skuListID " + " Sub " + new Gson().toJson(skuList));
                }
                billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                        // Non-empty results are stored in SPUtils as JSON under a key for each type.
                        // The caller's listener is notified whether or not details came back.
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            List<String> skuIds = new ArrayList<>();
                            for (int i = 0; i < skuDetailsList.size(); i++) {
                                skuIds.add(skuDetailsList.get(i).getSku());
                            }
                            if (BillingClient.SkuType.INAPP.equals(goodsType)){
                                Log.e("PayManager", "querySkuDetailsAsync onSkuDetailsResponse " + "INApp  not null " + new Gson().toJson(skuIds));
                                SPUtils.getInstance().put("gpdataInApp",new Gson().toJson(skuDetailsList));
                            }else if (BillingClient.SkuType.SUBS.equals(goodsType)){
                                Log.e("PayManager", "querySkuDetailsAsync onSkuDetailsResponse " + "Sub  not null " + new Gson().toJson(skuIds));
                                SPUtils.getInstance().put("gpdataSub", new Gson().toJson(skuDetailsList));
                            }

                        } else {
                            Log.e("PayManager", "querySkuDetailsAsync skuDetailsList is null");
                        }
                        if (null != responseListener) {
                            responseListener.onSkuDetailsResponse(billingResult, skuDetailsList);
                        }
                    }
                });
            }
        };
        // Fallback handed to the holder: reports a SERVICE_DISCONNECTED result with no details to
        // the caller's listener.
        holder.executeServiceRequest(runnable, new Runnable() {
            @Override
            public void run() {
                if (responseListener != null) {
                    responseListener.onSkuDetailsResponse(buildDisconnectedResult(), null);
                }
            }
        });
    }

    /**
     * Releases the holder's client and drops the updated listener; the out-of-app and consume
     * listeners stay registered.
     */
    public void release() {
        holder.release();
        unregisterPurchaseListener();
    }

    public boolean isReady() {
        // The null check covers the time before the holder's creation callback has set the client.
        return billingClient != null && billingClient.isReady();
    }

    /**
     * Only one listener of each kind is kept; registering again replaces the previous one.
     */
    public void registerPurchaseListener(PurchasesUpdatedListener updatedListener) {
        this.updatedListener = updatedListener;
    }

    public void registerOutOfAppPurchase(OutOfAppPurchaseListener purchaseListener) {
        this.outOfAppPurchaseListener = purchaseListener;
    }

    public void registerConsumePurchaseListener(ConsumePurchaseListener purchaseListener) {
        this.consumePurchaseListener = purchaseListener;
    }

    public void unregisterPurchaseListener() {
        this.updatedListener = null;
    }

    public void unregisterOutOfAppPurchase() {
        this.outOfAppPurchaseListener = null;
    }

    public static class LazyHolder {
        static final GooglePaymentMgr INSTANCE = new GooglePaymentMgr();

        private LazyHolder() {
        }
    }

    /**
     * Connection callbacks, registered with the holder in init.
     */
    public interface ConnectionListener {

        void onStartConnecting();

        void onConnected(boolean isSuccess, String msg);

        void onDisconnected();
    }

    public interface ConsumePurchaseListener {
        /**
         * 消耗商品回调
         *
         * @param responseCode 回调码
         * @param token        商品token
         */
        void onConsumePurchaseResult(int responseCode, String token);

        /**
         * 需要消耗的订单都已单次消耗完会回调此接口
         */
        void onConsumePurchaseFinish();
    }

    /**
     * Product ids to be consumed rather than acknowledged; startConsumePurchase tests the first
     * sku of each purchase against this set.
     */
    private Set<String> mConsumePurchase = new HashSet<>();
    /**
     * Defaults to true so updates arriving before any pay call are settled; pay overwrites it.
     */
    private boolean autoConsume = true;

    /**
     * 消耗商品
     *
     * @param purchases 商品信息
     */
    public void startConsumePurchase(List<Purchase> purchases) {
        // Only purchased, not yet acknowledged items are settled: those whose first sku is in
        // mConsumePurchase are consumed once per token, the rest are acknowledged. Example: one
        // pending and one purchased item set the counter to 2 but issue one acknowledge call.
        if (purchases != null && purchases.size() != 0) {
            mConsumeIndex = purchases.size();
            for (final Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged()) {
                        if (mConsumePurchase.contains(purchase.getSkus().get(0))) {
                            // consumePurchase records the token, so a token already sent in an
                            // earlier batch is not consumed again.
                            if (consumePurchase(purchase.getPurchaseToken())) {
                                final ConsumeParams consumeParams =
                                        ConsumeParams.newBuilder()
                                                .setPurchaseToken(purchase.getPurchaseToken())
                                                .build();
                                billingClient.consumeAsync(consumeParams, consumeListener);

                                Log.e("PayManager", ("ensure inapp " + " " + new Gson().toJson(purchase)));
                            }
                        } else {
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

                            Log.e("PayManager", ("ensure sub " + " " + new Gson().toJson(purchase)));
                        }
                    }
                }
            }
            // This finish callback fires right after the loop, separate from the one the response
            // listeners fire when the counter reaches zero.
            if (consumePurchaseListener != null) {
                consumePurchaseListener.onConsumePurchaseFinish();
            }
        }
    }

    /**
     * Consumes every given purchase whatever its state or acknowledgement, skipping the token
     * check and leaving the counter unchanged; responses still go through consumeListener.
     */
    public void startForceConsumePurchase(List<Purchase> purchases) {
        if (purchases != null && purchases.size() != 0) {
            for (final Purchase purchase : purchases) {


                final ConsumeParams consumeParams =
                        ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.consumeAsync(consumeParams, consumeListener);

                Log.e("PayManager", ("ensure buy bean " + new Gson().toJson(purchase)));


            }
        }
    }

    /**
     * Tokens already sent for consumption; created lazily and never cleared in this class.
     */
    private Set<String> mTokensToBeConsumed;

    /**
     * Returns true and records the token the first time it is seen, false afterwards. Example:
     * token "t1" gives true, and a second call with "t1" gives false.
     */
    private boolean consumePurchase(String purchaseToken) {
        if (mTokensToBeConsumed == null) {
            mTokensToBeConsumed = new HashSet<>();
        } else if (mTokensToBeConsumed.contains(purchaseToken)) {
            Log.i(TAG, "Token was already scheduled to be consumed - skipping...");
            return false;
        }
        mTokensToBeConsumed.add(purchaseToken);
        return true;
    }

    /**
     * Counts down the batch whether or not consumption succeeded; only an OK result removes the
     * returned token from mConsumePurchase and is reported to the consume listener.
     */
    private ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(BillingResult billingResult, String s) {
            if (mConsumeIndex > 0) {
                mConsumeIndex--;
                if (mConsumeIndex == 0) {
                    if (consumePurchaseListener != null) {
                        consumePurchaseListener.onConsumePurchaseFinish();
                    }
                }
            }

            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                mConsumePurchase.remove(s);
                if (consumePurchaseListener != null) {
                    consumePurchaseListener.onConsumePurchaseResult(responseCode, s);
                }
            }
        }
    };

    /**
     * Only decrements the batch counter; the acknowledge result itself is neither checked nor
     * forwarded.
     */
    private AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            if (mConsumeIndex > 0) {
                mConsumeIndex--;
                if (mConsumeIndex == 0) {
                    if (consumePurchaseListener != null) {
                        consumePurchaseListener.onConsumePurchaseFinish();
                    }
                }
            }
        }
    };

    /**
     * Receives purchase results only when no PurchasesUpdatedListener is registered.
     */
    public interface OutOfAppPurchaseListener {
        void onPurchaseResult(boolean isSuccess);
    }

    /**
     * Null until the holder's creation callback from init has run.
     */
    public BillingClient getBillingClient() {
        return billingClient;
    }

}

/*
 * Tests buying coins through the Google Play Billing library against the shared BackendStub, each
 * test as a fresh guest signed in by signIn. The first test books an order through
 * PayApi.recharge, gives GooglePaymentMgr a BillingClient subclass that reports one paid purchase
 * carrying that order, and starts the app's purchase check. It then polls the main looper until
 * the purchase token is consumed, and checks that the server credited the coins. The second test
 * opens PaymentMethodDialogFragment where billing is unavailable, taps buy, and checks that the
 * order was booked, a retry toast shown and nothing credited. Both tests poll because the work
 * crosses threads.
 */
package com.bririro.onechat.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bririro.onechat.SignedIn;
import com.bririro.onechat.base.UserManager;
import com.bririro.onechat.model.PayConfig;
import com.bririro.onechat.net.ApiResult;
import com.bririro.onechat.net.HttpClient;
import com.bririro.onechat.net.api.PayApi;
import com.bririro.onechat.stub.BackendStub;
import com.bririro.onechat.ui.pay.PaymentMethodDialogFragment;
import com.dallavia.onechat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Coins bought on Google Play: the server check after a purchase, and the payment sheet on a device without Play. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayPurchaseTest {
    /** The stand-ins shared by the app tests of this class loader; each test buys as a new guest. */
    private final BackendStub backend = SignedIn.INSTANCE.getStandIns().backend;
    /**
     * Set anew for each test by signIn; it goes into the purchase JSON and into every gold lookup.
     */
    private String userId;

    @Before
    public void signIn() {
        SignedIn.INSTANCE.newGuest();
        // Read after newGuest, so it is the id of the guest just created.
        userId = UserManager.INSTANCE.getUserId();
    }

    @Test
    public void paidPurchaseIsCheckedByTheServerThenConsumedAndCredited() throws Exception {
        // Books the order on the server first, so the purchase below can carry a server-issued
        // order id.
        String orderId = newOrder("coins_100", 99);
        // what Play reports after the user paid: the order id travels as the obfuscated profile id
        Purchase paid = new Purchase("{\"orderId\":\"GPA.0001\",\"packageName\":\"com.dallavia.onechat\","
                + "\"productId\":\"coins_100\",\"purchaseTime\":1700000000000,\"purchaseState\":0,"
                + "\"purchaseToken\":\"play-token-1\",\"obfuscatedAccountId\":\"" + userId + "\","
                + "\"obfuscatedProfileId\":\"" + orderId + "\",\"acknowledged\":false}", "signature");
        PlayStore store = new PlayStore(paid);
        // The private billingClient field of the singleton is replaced by reflection before
        // queryPurchaseConsumeBean runs, so every billing query in that check goes to PlayStore.
        Field client = GooglePaymentMgr.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        client.set(GooglePaymentMgr.getInstance(), store);
        // A baseline read after the guest exists, so the check below measures only this purchase.
        int before = backend.gold(userId);

        // Starts the app's check of unconsumed purchases; the server check and the consume finish
        // off the test thread, hence the loop below.
        GPPayUtils.INSTANCE.queryPurchaseConsumeBean(true);
        // At most 500 rounds of a main-looper idle and a 10 ms sleep, stopping as soon as
        // consumeAsync has recorded a token; if nothing is ever consumed, the asserts below fail.
        for (int i = 0; i < 500 && store.consumed.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // A list rather than a flag, so a second consume of the same token would also fail the
        // test.
        assertEquals(Collections.singletonList("play-token-1"), store.consumed);
        // The balance must grow by exactly 100; for example 0 before gives 100 after.
        assertEquals(before + 100, backend.gold(userId));
    }

    @Test
    public void withoutPlayStoreTheSheetAsksToTryAgainAndNothingIsCredited() throws Exception {
        // A bare AppCompatActivity is enough to host the payment sheet.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PayConfig coins = new PayConfig();
        // The config id is what the booked order is later checked against, as goodsUniqueCode.
        coins.setConfigId("coins_100");
        coins.setItemType(1);
        coins.setItemCount(100);
        coins.setPrice(99);
        coins.setTitle("\u20b9100 coins");
        int before = backend.gold(userId);

        PaymentMethodDialogFragment.Companion.show(activity, coins);
        // Idling lets the fragment transaction commit, so the sheet and its view exist before they
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) relies on the sheet being the only fragment of this activity.
        Fragment sheet = activity.getSupportFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.btn_buy_now).performClick();
        // Waits for any toast at all, with the same bound of 500 rounds as the first test.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // the order is booked, but Play answered BILLING_UNAVAILABLE: no product to launch
        assertEquals("coins_100", backend.lastForm("v.o.recharge").get("goodsUniqueCode"));
        assertFalse(GooglePaymentMgr.getInstance().isReady());
        assertEquals("Try Again", ShadowToast.getTextOfLatestToast());
        // The balance must be unchanged, since no purchase reached the server.
        assertEquals(before, backend.gold(userId));
    }

    /** The order the payment sheet books before Google Play is opened. */
    private String newOrder(String configId, int price) throws Exception {
        // Built from the app's own Retrofit, so the request goes through the same HttpClient setup
        // as the app's.
        PayApi api = HttpClient.INSTANCE.getRetrofit().create(PayApi.class);
        // runBlocking supplies the continuation that the suspend method recharge takes as its last
        // argument, and waits for its result.
        ApiResult<String> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                api.recharge(configId, price, 0, 1, "INR", "googleplay", null, "googleplay", "1", "", 2, continuation));
        // The reply's data is a JSON string, and only its orderId is used.
        return JSON.parseObject(result.getData()).getString("orderId");
    }

    /** Play as the user's phone has it after a purchase: one paid in-app purchase, consumable once. */
    private static final class PlayStore extends BillingClient {
        /**
         * A BillingClient that answers from the one purchase given to it. consumed records each
         * consumed token in call order and is read by the test thread.
         */
        final List<String> consumed = new ArrayList<>();
        private final Purchase purchase;

        PlayStore(Purchase purchase) {
            this.purchase = purchase;
        }

        /**
         * Every answer this class gives carries the OK response code.
         */
        private static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        }

        @Override
        public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
            // Only an in-app query gets the purchase, and any other type gets an empty list; the
            // QueryPurchasesParams overload below throws, so the app has to use this string
            // overload.
            listener.onQueryPurchasesResponse(ok(), BillingClient.SkuType.INAPP.equals(skuType)
                    ? Collections.singletonList(purchase) : Collections.emptyList());
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            // The token is recorded before the listener runs, so the polling loop can stop as soon
            // as the consume has happened.
            consumed.add(params.getPurchaseToken());
            listener.onConsumeResponse(ok(), params.getPurchaseToken());
        }

        @Override
        public boolean isReady() {
            // startConnection throws here, so the client always reports itself ready and
            // connected.
            return true;
        }

        @Override
        public int getConnectionState() {
            return ConnectionState.CONNECTED;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            return ok();
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // Each call the purchase check does not need throws UnsupportedOperationException, so
            // an unexpected billing call fails the test.
            throw new UnsupportedOperationException();
        }

        @Override
        public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void endConnection() {
        }

        @Override
        public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            throw new UnsupportedOperationException();
        }
    }
}

// Stand-in for the payment dispatch library (vivaiap): the window a payment runs in; it hands the PayParam to its channel's client.
package com.quvideo.xiaoying.vivaiap.payment;

import android.app.Activity;
import android.os.Bundle;

import payment.PayClient;
import payment.PayClientFactory;
import payment.PaymentDispatcher;

public class ProxyPayActivity extends Activity {
    public static final String EXTRA_PAY_PARAM = "payment_buy_intent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a re-created window (after process death) has no payment in flight any more
        if (savedInstanceState != null) {
            finish();
            return;
        }
        PayParam payParam = getIntent().getParcelableExtra(EXTRA_PAY_PARAM);
        PayClientFactory factory = PaymentDispatcher.clientFactory;
        PayClient client = payParam == null || factory == null ? null : factory.getClient(payParam.channel);
        if (client == null) {
            PaymentDispatcher.dispatchResult(this, new PayResult(false, -1, "no pay client for " + (payParam == null ? null : payParam.channel)));
            return;
        }
        client.doPay(this, payParam);
    }
}

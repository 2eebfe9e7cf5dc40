// Stand-in for the payment dispatch library (vivaiap): a payment channel's client; ProxyPayActivity runs doPay, the client reports back through sendMessage.
package payment;

import android.app.Activity;

import com.quvideo.xiaoying.vivaiap.payment.PayParam;
import com.quvideo.xiaoying.vivaiap.payment.PayResult;

public abstract class PayClient {
    protected final String channel;

    public PayClient(String channel) {
        this.channel = channel;
    }

    public abstract void doPay(Activity activity, PayParam payParam);

    public boolean isSupportPay() {
        return true;
    }

    public void release() {
    }

    /** Reports the outcome to the waiting payment listeners and closes the payment window. */
    protected void sendMessage(Activity activity, boolean success, int code, String message) {
        PaymentDispatcher.dispatchResult(activity, new PayResult(success, code, message));
    }
}

// Stand-in for the payment dispatch library (vivaiap): the process-wide wiring (client factory, goods server, waiting listeners).
package payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.quvideo.xiaoying.vivaiap.payment.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import goods.UserDaoServer;

public class PaymentDispatcher extends AngelItemClickListener {
    public static volatile PayClientFactory clientFactory;
    public static volatile UserDaoServer userDaoServer;
    /** Listeners of the payments in flight; each hears one result and is then dropped. */
    public static final List<PaymentListener> paymentListeners = new CopyOnWriteArrayList<>();

    /** Delivers a result on the main thread to the waiting listeners, then ends the payment window. */
    public static void dispatchResult(final Activity activity, final PayResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<PaymentListener> waiting = new ArrayList<>(paymentListeners);
                paymentListeners.removeAll(waiting);
                for (PaymentListener listener : waiting) {
                    listener.onReceiveResult(result);
                }
                PaymentResultListener all = resultListener;
                if (all != null) {
                    all.onPaymentResult(result);
                }
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
    }
}

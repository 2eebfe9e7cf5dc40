// Stand-in for the payment dispatch library (vivaiap): hears the outcome of the payment it was registered for.
package payment;

import com.quvideo.xiaoying.vivaiap.payment.PayResult;

public interface PaymentListener {
    void onReceiveResult(PayResult result);
}

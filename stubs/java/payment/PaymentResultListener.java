// Stand-in for the payment dispatch library (vivaiap): hears the outcome of every payment.
package payment;

import com.quvideo.xiaoying.vivaiap.payment.PayResult;

public interface PaymentResultListener {
    void onPaymentResult(PayResult result);
}

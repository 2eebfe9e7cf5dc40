// Stand-in for the payment dispatch library (vivaiap): the outcome a pay client reports for one payment.
package com.quvideo.xiaoying.vivaiap.payment;

public class PayResult {
    private final boolean success;
    private final int code;
    private final String message;

    public PayResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    /** The channel's own response code, e.g. a Play Billing BillingResponseCode. */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "PayResult{success=" + success + ", code=" + code + ", message=" + message + "}";
    }
}

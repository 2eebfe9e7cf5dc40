// Stand-in for the payment dispatch library (vivaiap): base of the dispatcher, holding the listener told of every payment.
package payment;

public class AngelItemClickListener {
    public static volatile PaymentResultListener resultListener;
}

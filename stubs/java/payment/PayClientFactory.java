// Stand-in for the payment dispatch library (vivaiap): gives the client of a payment channel.
package payment;

public interface PayClientFactory {
    PayClient getClient(String channel);
}

// Stand-in for the payment dispatch library (vivaiap): the app's side that is told when goods or purchases change.
package goods;

public interface UserDaoServer {
    void informUpdateGoods();

    void informUpdatePurchase();
}

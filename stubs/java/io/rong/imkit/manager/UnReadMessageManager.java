// Stand-in for RongCloud's IM SDK (io.rong.imkit.manager.UnReadMessageManager): tells observers the unread count of chosen conversation types.
package io.rong.imkit.manager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.LinkedHashMap;
import java.util.Map;

public class UnReadMessageManager {
    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private static final class Watch {
        final Conversation.ConversationType[] types;
        int lastCount;

        Watch(Conversation.ConversationType[] types, int lastCount) {
            this.types = types;
            this.lastCount = lastCount;
        }
    }

    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    private final Map<IUnReadMessageObserver, Watch> observers = new LinkedHashMap<>();

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    /** Forgets the observers and follows the (new) client's store. */
    public void reset() {
        observers.clear();
        RongIMClient.getInstance().addStoreObserver(identifier -> onStoreChanged());
    }

    /** The observer hears the current count at once, then each change. */
    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        int count = RongIMClient.getInstance().getUnreadCount(types);
        observers.put(observer, new Watch(types, count));
        observer.onCountChanged(count);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    private void onStoreChanged() {
        for (Map.Entry<IUnReadMessageObserver, Watch> entry : new LinkedHashMap<>(observers).entrySet()) {
            Watch watch = entry.getValue();
            int count = RongIMClient.getInstance().getUnreadCount(watch.types);
            if (count != watch.lastCount) {
                watch.lastCount = count;
                entry.getKey().onCountChanged(count);
            }
        }
    }
}

// Stand-in for RongCloud's IM SDK (io.rong.imkit.conversationlist.ConversationListViewModel): the connected user's conversations, kept in step with the store.
package io.rong.imkit.conversationlist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/** Newest first; an empty list when no user is connected. */
public class ConversationListViewModel extends AndroidViewModel {
    private final MutableLiveData<List<BaseUiConversation>> conversationListLiveData = new MutableLiveData<>();
    private final RongIMClient.StoreObserver storeObserver = identifier -> refresh();
    private final RongUserInfoManager.UserDataObserver userDataObserver = info -> refresh();

    public ConversationListViewModel(@NonNull Application application) {
        super(application);
        RongIMClient.getInstance().addStoreObserver(storeObserver);
        RongUserInfoManager.getInstance().addUserDataObserver(userDataObserver);
        refresh();
    }

    public LiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return conversationListLiveData;
    }

    public void refresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<BaseUiConversation> list = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    list.add(new BaseUiConversation(getApplication(), conversation));
                }
                conversationListLiveData.setValue(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                conversationListLiveData.setValue(new ArrayList<>());
            }
        });
    }

    @Override
    protected void onCleared() {
        RongIMClient.getInstance().removeStoreObserver(storeObserver);
        RongUserInfoManager.getInstance().removeUserDataObserver(userDataObserver);
    }
}

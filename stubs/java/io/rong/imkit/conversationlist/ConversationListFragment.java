// Stand-in for RongCloud's IM SDK (io.rong.imkit.conversationlist.ConversationListFragment): the conversation list with the app's rc_conversationlist_fragment layout.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The RecyclerView rc_conversation_list of rc_conversationlist_fragment shows the conversations
 * that a provider of RongConfigCenter.conversationListConfig() draws; a tap opens the
 * conversation through RouteUtils.
 */
public class ConversationListFragment extends Fragment implements IViewProviderListener<BaseUiConversation> {
    protected ConversationListViewModel mConversationListViewModel;
    protected RecyclerView mList;
    protected BaseAdapter<BaseUiConversation> mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversationlist_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProviderManager<BaseUiConversation> providerManager = RongConfigCenter.conversationListConfig().getProviderManager();
        mAdapter = new BaseAdapter<>(providerManager.getProviders(), this);
        mList = view.findViewById(R.id.rc_conversation_list);
        mList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mList.setAdapter(mAdapter);
        mConversationListViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        mConversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), conversations -> {
            List<BaseUiConversation> shown = new ArrayList<>();
            for (BaseUiConversation conversation : conversations) {
                if (mAdapter.getProviderIndex(conversation) >= 0) {
                    shown.add(conversation);
                }
            }
            mAdapter.setDataCollection(shown);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mConversationListViewModel.refresh();
    }

    @Override
    public void onViewClick(int clickType, BaseUiConversation data) {
        RouteUtils.routeToConversationActivity(requireContext(), data.getConversationIdentifier());
    }

    @Override
    public boolean onViewLongClick(int clickType, BaseUiConversation data) {
        return false;
    }
}

package com.bririro.onechat.ui.message.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bririro.onechat.ui.message.ConversationViewModel
import io.rong.imkit.conversationlist.ConversationListFragment

class YConversationListFragment : ConversationListFragment() {

    /**
     * Scoped to the parent ConversationListFragment, so this is the view model it created.
     */
    private val conversationViewModel: ConversationViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every list the IM kit loads is handed over for the role check.
        mConversationListViewModel.conversationListLiveData.observe(viewLifecycleOwner) {
            conversationViewModel.preHandleConversations(it)
        }
    }
}

/*
 * Extends the IM kit's conversation list screen and forwards every list it publishes to a
 * ConversationViewModel shared with the parent fragment.
 */
package com.bririro.onechat.ui.message.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bririro.onechat.ui.message.ConversationViewModel
import io.rong.imkit.conversationlist.ConversationListFragment as RongConversationListFragment

/**
 * The IM conversation list of the message tab; each list it shows is handed to
 * ConversationViewModel.preHandleConversations.
 */
class YConversationListFragment : RongConversationListFragment() {

    /**
     * Scoped to the parent fragment, so the parent and any other fragment using that owner share
     * this instance.
     */
    private val conversationViewModel by viewModels<ConversationViewModel>({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mConversationListViewModel.conversationListLiveData.observe(viewLifecycleOwner) {
            conversationViewModel.preHandleConversations(it)
        }
    }
}

/*
 * Hosts the conversation list: once the view model's IM token request calls back, it puts a
 * YConversationListFragment into the fl_conversation container through the child fragment manager.
 * initView pads the title for the status bar only when a global DataHandler flag is set.
 */
package com.bririro.onechat.ui.message.list

import androidx.fragment.app.viewModels
import com.valralix.base.common.BaseVmFragment
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.ui.message.ConversationViewModel
import com.bririro.onechat.utils.fitStatusBar
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.FragmentConversationBinding

class ConversationListFragment : BaseVmFragment<ConversationViewModel, FragmentConversationBinding>() {
    companion object {
        fun newInstance() = ConversationListFragment()
    }

    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun initData() {
    }

    override fun initView() {
        if (DataHandler.conversationListFragmentTop){
            vb.tv1.fitStatusBar()
        }
    }

    override fun observe() {
        super.observe()
        viewModel.requestIMToken {
            // The callback can arrive while the activity is closing, so the swap is skipped then,
            // and commitAllowingStateLoss avoids the exception a plain commit throws after state
            // is saved.
            if (requireActivity() != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                val cf = YConversationListFragment()
                childFragmentManager.beginTransaction().replace(R.id.fl_conversation, cf).commitAllowingStateLoss()
            }
        }
    }

}

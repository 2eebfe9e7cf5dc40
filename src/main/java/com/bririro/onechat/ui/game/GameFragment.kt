/*
 * Shows the current user's header and a refreshable list of games, each opened in a web view with
 * the user's credentials added to its URL. initView connects the adapter and pull-to-refresh to
 * GameViewModel.requestGameList, and the results and loading state come back through observe. The
 * coin balance comes from the activity-scoped MainViewModel and is visible only to VIP users. A
 * collector on IMUtils.messageHashMap reloads the header when an update-user-info message arrives.
 */
package com.bririro.onechat.ui.game

import android.net.Uri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.ktx.loadImage
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Game
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.webView.WebViewActivity
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.FragmentGameBinding
import kotlinx.coroutines.launch

class GameFragment : BaseVmFragment<GameViewModel, FragmentGameBinding>() {
    companion object {
        fun newInstance() = GameFragment()
    }

    // Shared with the hosting activity
    private val mainViewModel by viewModels<MainViewModel>(ownerProducer = { requireActivity() })

    private val gameAdapter by lazy { GameAdapter(this, R.layout.item_game) }

    override fun initView() {
        vb.ivHead.fitStatusBar(12f)
        vb.rvGames.adapter = gameAdapter
        updateUserInfo()

        vb.refreshView.setOnRefreshListener {
            viewModel.requestGameList()
        }

        // Scoped to the view's lifecycle, so the collector is cancelled when the view is destroyed
        // and does not outlive vb.
        viewLifecycleOwner.lifecycleScope.launch {
            IMUtils.messageHashMap.collect {
                if (it["key"] == "action_update_user_info") {
                    updateUserInfo()
                }
            }
        }
    }

    fun updateUserInfo() {
        UserManager.currentUser?.apply {
            vb.ivHead.loadImage(this@GameFragment, url = userInfo?.headImg)
            vb.tvUserName.text = userInfo?.nickname
        }
    }

    override fun observe() {
        mainViewModel.userAccountDetailLiveData.observe(this) { userAccount ->
            vb.tvCoinCount.text = "${userAccount.gold}"
            vb.tvCoinCount.isVisible = UserManager.isVip
            vb.ivCoin.isVisible= UserManager.isVip
        }
        viewModel.gameListLiveData.observe(this) {
            vb.refreshView.isRefreshing = false
            gameAdapter.setList(it)
        }
        // Because dialogStatus drives the spinner, the first load started by initData shows it
        // too, not only pull-to-refresh.
        viewModel.dialogStatus.observe(this) {
            vb.refreshView.isRefreshing = it
        }
    }

    override fun initData() {
        viewModel.requestGameList()
    }

    /**
     * Uri.Builder encodes the appended values and keeps any query the game URL already has, so a
     * URL with its own query string gains appId, userId and token after it.
     */
    fun startGame(game: Game) {
        WebViewActivity.start(context = requireContext(), url = Uri.parse(game.gameUrl).buildUpon()
            .appendQueryParameter("appId", UserManager.userInfo?.appId)
            .appendQueryParameter("userId", UserManager.userId)
            .appendQueryParameter("token", UserManager.token).build().toString())
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

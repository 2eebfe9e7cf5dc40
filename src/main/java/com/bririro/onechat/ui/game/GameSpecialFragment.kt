/*
 * Loads the game list through the shared view model when data is initialised, and on each list it
 * receives binds a click on the image view that opens the first game in a web view. The game URL
 * gets the current app id, user id and token from UserManager appended as query parameters.
 */
package com.bririro.onechat.ui.game

import android.net.Uri
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.utils.click
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Game
import com.bririro.onechat.view.webView.WebViewActivity
import com.dallavia.onechat.databinding.FragmentGameSpecialBinding

class GameSpecialFragment : BaseVmFragment<GameViewModel, FragmentGameSpecialBinding>() {
    companion object {
        fun newInstance() = GameSpecialFragment()
    }

    private fun startGame(game: Game) {
        val url = Uri.parse(game.gameUrl).buildUpon()
            .appendQueryParameter("appId", UserManager.userInfo?.appId)
            .appendQueryParameter("userId", UserManager.userId)
            .appendQueryParameter("token", UserManager.token)
            .build().toString()
        WebViewActivity.start(requireContext(), url)
    }

    override fun initView() = Unit

    override fun initData() = viewModel.requestGameList()

    override fun observe() {
        viewModel.gameListLiveData.observe(this) {
            // Only the first game in the list is launched
            val game = it.firstOrNull() ?: return@observe
            // An empty list returns early above, so a click bound by an earlier emission stays on
            // the second game list.
            vb.iv.click {
                startGame(game)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Runs the home screen, where a radio group and a two-page ViewPager2 stay in step. Checking a tab
 * moves the pager, and swiping checks the radio child at the same index, so the children's order
 * must match the page order. The match button asks for permissions first. randomMatch then opens
 * MatchActivity or the coin charge dialog, using the free card count, gold balance and prices.
 * onResume re-queries card info for the observed label, and a free link card event from the
 * activity-scoped MainViewModel shows a guide image that hides on the first drag.
 */
package com.bririro.onechat.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.view.MotionEvent
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.click
import com.valralix.base.utils.SpUtil
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Config
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.ui.match.MatchActivity
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.Permission
import com.bririro.onechat.view.SelectLanguageDialog
import com.bririro.onechat.view.webView.WebViewActivity
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.FragmentHomeBinding

/**
 * 首页
 */
class HomeFragment : BaseVmFragment<HomeViewModel, FragmentHomeBinding>() {
    /**
     * Scoped to the host activity, so this fragment shares one instance with the activity and its
     * other fragments.
     */
    private val mainViewModel by viewModels<MainViewModel>(
        ownerProducer = {
            requireActivity()
        },
    )

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    // 首页进入随机匹配
    fun randomMatch() {
        // 免费卡足够，直接跳转
        if (viewModel.getFreeCardNum() > 0 || (
                // 是否仅vip聊天
                UserManager.onlyVip &&
                    UserManager.goldCount >= viewModel.getVipMatchPrice() ||
                    // 金币足够
                    !UserManager.onlyVip &&
                    UserManager.goldCount >= viewModel.getMatchPrice()
                )
        ) {
            // Since && binds tighter than ||, matching opens when any free card remains, or when
            // gold covers the VIP price with onlyVip set, or the normal price without it; e.g. 0
            // cards, onlyVip false, 50 gold against a price of 40 opens matching.
            val intent = Intent(requireActivity(), MatchActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        } else {
            // 余额不足，跳转购买
            CoinChargeDialog.show(requireContext())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setGuideView() {
        // The cast needs the host to be a BaseVmActivity, otherwise it throws ClassCastException.
        vb.ivGuide.isVisible = true
        (requireActivity() as BaseVmActivity<*, *>).touchListener =
            object : BaseVmActivity.TouchListener {
                override fun onTouch(event: MotionEvent?) {
                    if (event != null) {
                        // Only a drag hides the guide, not a tap; the visibility check writes
                        // "guide_close" once instead of on every move event.
                        if (event.action == MotionEvent.ACTION_MOVE) {
                            if (vb.ivGuide.isVisible) {
                                vb.ivGuide.isVisible = false
                                SpUtil.putBoolean("guide_close", true)
                            }
                        }
                    }
                }
            }
    }

    override fun initView() {
        vb.rgTab.fitStatusBar()

        vb.rgTab.setOnCheckedChangeListener { group, checkedId ->
            val popular = checkedId == R.id.rb_popular
            // Any checked id other than rb_popular maps to page 1.
            val position = if (popular) 0 else 1
            vb.viewPager.setCurrentItem(position)

            // The checked tab gets 24sp bold and the other 18sp normal.
            vb.rbPopular.setTextSize(if (popular) 24f else 18f)
            // Loading a font resource this way needs API 26, so older devices only get the size
            // change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vb.rbPopular.typeface =
                    Typeface.create(
                        vb.rbPopular.resources.getFont(R.font.urbanist_variablefont_wght),
                        if (popular) Typeface.BOLD else Typeface.NORMAL,
                    )
            }

            vb.rbStar.setTextSize(if (popular) 18f else 24f)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vb.rbStar.typeface =
                    Typeface.create(
                        vb.rbStar.resources.getFont(R.font.urbanist_variablefont_wght),
                        if (popular) Typeface.NORMAL else Typeface.BOLD,
                    )
            }
        }

        // Checking the first tab runs the listener above once, so the starting sizes and weights
        // are applied.
        vb.rbPopular.setChecked(true)

        // Page order must match the radio children: 0 popular, 1 star.
        vb.viewPager.adapter =
            object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return if (position == 0) {
                        HomePopularFragment.newInstance()
                    } else {
                        HomeStarFragment.newInstance()
                    }
                }

                override fun getItemCount(): Int {
                    return 2
                }
            }

        vb.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // setChecked on a button that is already checked changes nothing, so syncing
                    // back from the pager does not re-run the tab listener.
                    val rb = vb.rgTab.getChildAt(position)
                    (rb as RadioButton).setChecked(true)
                }
            },
        )

        vb.ivChooseLanguage.
        clickAnim { ivChooseLanguage ->
            SelectLanguageDialog.show(requireContext(), ivChooseLanguage, viewModel.languageLiveData.value) {
                // The picked language is written back into the view model's LiveData.
                viewModel.languageLiveData.value = it
            }
        }

        // The rank entry is hidden for isRobotSpecial users.
        if (UserManager.isRobotSpecial) {
            vb.ivRank.isVisible = false
        } else {
            vb.ivRank.isVisible = true
        }

        vb.ivRank.setOnClickListener {
            // 查荣耀榜
            val list =
                JSON.parseArray(
                    SpUtil.getString("configList", spName = "user"),
                    Config::class.java,
                )
            // The config list comes as JSON from the "user" preferences; a null parse or a missing
            // "rank_url" entry leaves rankUrl null.
            val rankUrl = list?.find { it.key == ("rank_url") }?.value
            val appId = RequestConst.PACKAGE_APP_ID
            val userId = UserManager.userId
            val token = UserManager.token
            // appId, userId and token are added as query parameters to the configured rank
            // address.
            val url = "$rankUrl?appId=$appId&userId=$userId" + "&token=$token"

            WebViewActivity.start(requireContext(), url, "NO")
        }
        vb.btnMatch.click {
            // randomMatch runs only when permissions are granted; a denial does nothing.
            Permission.checkPermissions(requireActivity()) { granted ->
                if (granted) {
                    randomMatch()
                }
            }
        }
    }

    override fun observe() {
        super.observe()
        mainViewModel.freeLinkCardGetLiveData.observe(this) {
            setGuideView()
        }

        viewModel.randomInfoLiveData.observe(this) {
            // 免费链接
            vb.tvCardNumInfo.text = "Free \u00d7" + it.cardNum
            vb.groupCardNum.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Queried on every resume, so card counts update after returning from matching or a
        // purchase.
        viewModel.queryMatchCardInfo()
    }
}

/*
 * Runs the match screen. initView starts a looping counter animation and an asset SVGA animation,
 * wires the rule, match, daily-bonus and VIP buttons, and collects IM push messages for the view's
 * lifetime. observe binds view-model LiveData for free cards, link-card rewards, prices and
 * balance to the views; some of these observers show dialogs and query again. initData re-runs the
 * two card queries on resume. Several popups are kept in dialogs so that confirming a link-card
 * reward can close them together, and the animator is kept in a field so onDestroyView can stop
 * the chain.
 */
package com.bririro.onechat.ui.match

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.utils.click
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.repeatOnResume
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.ui.mine.membership.MembershipCenterActivity
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.ui.sign.DailySignDialog
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.view.LinkCardGetSuccessDialog
import com.bririro.onechat.view.MatchCardGetSuccessDialog
import com.bririro.onechat.view.MatchCardRuleDialog
import com.bririro.onechat.view.Permission
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.FragmentMatchBinding
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchFragment : BaseVmFragment<MatchViewModel, FragmentMatchBinding>() {


    /**
     * Collects the rule, daily-sign and match-card award popups; the link-card reward callback
     * dismisses every entry.
     */
    private val dialogs = mutableListOf<BasePopupView>()

    /**
     * Only the newest animator in the chain; each restart overwrites it, so onDestroyView stops
     * the one currently running.
     */
    private var numberAnimator: ValueAnimator? = null

    /**
     * Scoped to the activity, so the balance and freeLinkCardGetLiveData are shared with other
     * fragments of that activity.
     */
    private val mainViewModel by viewModels<MainViewModel>(ownerProducer = { requireActivity() })

    companion object {

        fun newInstance(): MatchFragment {
            return MatchFragment()
        }
    }


    override fun initView() {
        // Each call builds a fresh animator whose end listener calls this function again, giving
        // an endless chain of counts.
        fun numberAnimate(start: Int, end: Int) {
            // 创建ValueAnimator
            val animator = ValueAnimator.ofInt(start, end).apply {
                duration = 5000 // 设置动画时长
                interpolator = DecelerateInterpolator() // Set ease out interpolator
                // 添加动画更新监听器
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    vb.tvNumbers.text = value.toString()
                }
                // 添加动画监听器
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        // Next target stays within ±50 of end and inside 3100–3300 (upper bound
                        // exclusive): end 3120 gives [3100, 3170), end 3290 gives [3240, 3300).
                        numberAnimate(
                            end,
                            Random.nextInt(3100.coerceAtLeast(end - 50), 3300.coerceAtMost(end + 50))
                        ) // 重启动画
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
                startDelay = 500 // 延迟启动动画
            }
            // 启动动画
            numberAnimator = animator
            animator.start()
        }

        // The first run counts up from 0 to a value in [3100, 3300) before the small random drifts
        // begin.
        val initialCount = Random.nextInt(3100, 3300)
        numberAnimate(0, initialCount)

        // The same two queries that initData runs on each resume.
        fun refreshCardInfoRequest() {
            viewModel.matchCardGetQuery() // 是否有免费匹配卡
            viewModel.queryMatchCardInfo() // 匹配卡数目
        }


        vb.ivRule.click {
            MatchCardRuleDialog.show(requireContext()).also {
                dialogs.add(it)
            }
        }


        fun randomMatch() {
            // With no free card the user pays in gold: an onlyVip user needs at least the VIP
            // price, anyone else the regular price. For example, 50 gold against a price of 60
            // opens the coin charge dialog and no match starts.
            if (viewModel.getFreeCardNum() <= 0) {
                if (!(if (UserManager.onlyVip) UserManager.goldCount >= viewModel.getVipMatchPrice() else UserManager.goldCount >= viewModel.getMatchPrice())) {
                    CoinChargeDialog.show(requireContext())
                    return
                }
            }
            // A free card or enough gold opens MatchActivity with an empty extras bundle.
            startActivity(Intent(requireActivity(), MatchActivity::class.java).apply { putExtras(bundleOf()) })
        }

        vb.btnMatch.click {
            // The match starts only when the permission check reports valid; otherwise nothing
            // happens.
            Permission.checkPermissions(requireActivity()) { isValid ->
                if (isValid) {
                    randomMatch()
                }
            }
        }

        vb.ivDailyBonus.clickAnim {
            DailySignDialog.show(requireContext()).also { x ->
                dialogs.add(x)
            }
        }

        vb.ivVipState.click {
            if (UserManager.onlyVip) {
                startActivity(Intent(requireActivity(), MembershipCenterActivity::class.java).apply { putExtras(bundleOf()) })
            } else {
                UserManager.startVipActivity()
            }
        }

        // Plays the asset as soon as it is parsed; parse errors and the play callback are ignored,
        // leaving the view blank.
        SVGAParser(requireActivity()).decodeFromAssets(
            "match_new.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    vb.svga.setVideoItem(videoItem)
                    vb.svga.startAnimation()
                }

                override fun onError() {
                }
            },
            object :
                SVGAParser.PlayCallback {
                override fun onPlay(file: List<File>) {
                }
            })

        //消息监听
        fun pushBindingStateListen() {
            // The collector is bound to the view lifecycle scope, so it stops when the view is
            // destroyed. An "action_match" message goes through performClick, so it passes the
            // same permission and gold checks as a real tap.
            viewLifecycleOwner.lifecycleScope.launch {
                IMUtils.messageHashMap.collect { extra ->
                    if (extra["key"] == "action_free_card_get") {
                        refreshCardInfoRequest()
                    } else if (extra["key"] == "action_match") {
                        vb.btnMatch.performClick()
                    } else if (extra["key"] == "ACTION_SIGN_SUCCESS") {
                        mainViewModel.getCurrentUserAccountDetail() // 获取用户账户余额
                    }
                }
            }
        }
        pushBindingStateListen()
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        super.observe()

        // With no received awards the claim view is shown. Otherwise each award gets its own
        // success dialog, and both queries run again so the claim view reflects the new state.
        viewModel.matchCardGetInfoLiveData.observe(this) { extra ->
            Log.e("joinactivity", "joinactivity extra ${Gson().toJson(extra)}")
            vb.groupCardNum.visibility = View.VISIBLE
            if (extra.receivedAwards.isNullOrEmpty()) {
                // 领取卡片界面
                vb.freeCardView.matchCardGetInfo = extra
            } else {
                extra.receivedAwards?.forEach { item ->
                    MatchCardGetSuccessDialog.show(
                        requireContext(), item, extra.cardExpireTime
                    ).also { x ->
                        dialogs.add(x)
                    }
                }
                viewModel.matchCardGetQuery()// 是否有免费匹配卡
                viewModel.queryMatchCardInfo()// 匹配卡数目

            }
        }

        viewModel.linkCardGetInfoLiveData.observe(this) { num ->
            LinkCardGetSuccessDialog.show(
                requireContext(),
                num
            ) {
                // Confirming the link-card reward closes the tracked popups, sets freeCardGet,
                // reloads the balance and sends a Unit event to listeners of
                // freeLinkCardGetLiveData.
                dialogs.forEach { x -> x.dismiss() }
                UserManager.freeCardGet = true
                mainViewModel.getCurrentUserAccountDetail() // 获取用户账户余额
                mainViewModel.freeLinkCardGetLiveData.value = Unit
            }
        }


        viewModel.randomInfoLiveData.observe(this) { randomInfo ->
            vb.tvCardNumInfo.text = "Free ×" + randomInfo.cardNum
            vb.tvPrice.text = randomInfo.randomPrice.toString()
            vb.tvPriceVip.text = randomInfo.vipRandomPrice.toString()
            // This can hide the group that the card-info observer made visible: a cardNum of 0 or
            // less hides it again.
            vb.groupCardNum.isVisible = randomInfo.cardNum > 0
        }

        mainViewModel.userAccountDetailLiveData.observe(this) { userAccountDetail ->
            vb.groupPriceBalance.visibility = View.VISIBLE
            vb.tvBalance.text = userAccountDetail.gold.toString()
            // The VIP badge is updated from UserManager.onlyVip on every balance update, not from
            // the account detail itself.
            if (UserManager.onlyVip) vb.ivVipState.setImageResource(R.drawable.iv_match_vip) else vb.ivVipState.setImageResource(R.drawable.iv_match_not_vip)
        }
    }

    override fun initData() {
        // The card queries run after a 500 ms delay inside the repeatOnResume block.
        repeatOnResume {
            delay(500)
            viewModel.matchCardGetQuery() // 是否有免费匹配卡
            viewModel.queryMatchCardInfo() // 匹配卡数目
        }
    }


    override fun onDestroyView() {
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
        // would otherwise start another animator after the view is gone.
        numberAnimator?.removeAllListeners()
        numberAnimator?.removeAllUpdateListeners()
        numberAnimator?.cancel()
        numberAnimator = null
        super.onDestroyView()
    }
}

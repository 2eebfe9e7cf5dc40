/*
 * Runs the match result screen: it shows the matched partner and a heart "like" animation, then
 * switches to a call layout once the like succeeds. init reads the Match extra, fills the views,
 * collects socket balance and quit-link flows, and starts RTC plus a countdown when
 * lianmaiLinkType is 1. A heart tap or an auto-like goes through clickHeart to MatchSuccessDialog,
 * whose callback runs matchSuccess. Balance events drive refreshBalanceView, which can start a
 * one-minute countdown that cancels the link. The flags click, halfPass and matchsuccess
 * coordinate these paths, and onDestroy cancels the timers and clears YApp.isCalling.
 */
package com.bririro.onechat.ui.match.result

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.defaultImageOptions
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.DeviceUtils
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.click
import com.valralix.base.utils.getInt
import com.valralix.base.utils.immerseStatus
import com.opensource.svgaplayer.utils.SVGARange
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.Goods
import com.bririro.onechat.model.Match
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.AppConfigUtil
import com.bririro.onechat.utils.CameraPreviewManager
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.LinkUtils
import com.bririro.onechat.utils.RtcManager
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.utils.loadSvgaFromAssets
import com.bririro.onechat.utils.onFinish
import com.bririro.onechat.view.GiftDialog
import com.bririro.onechat.view.MatchSuccessDialog
import com.bririro.onechat.view.PopupGiftView
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityMatchResultAnchorBinding
import com.dallavia.onechat.databinding.ActivityMatchSuccessCallBinding
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class MatchResultActivity :
    BaseVmActivity<MatchResultViewModel, ActivityMatchResultAnchorBinding>() {

    companion object {
        /**
         * Puts the Match into the intent under the key "match" and starts the screen from the
         * given context.
         */
        fun start(context: Context, match: Match) {
            val intent = Intent(context, MatchResultActivity::class.java)
            intent.putExtra("match", match)
            context.startActivity(intent)
        }
    }

    private val match by intentExtra<Match>()
    /**
     * Set to true once the heart is tapped, so the delayed intro animation in setHeartView skips
     * itself instead of replacing the tap animation.
     */
    private var click = false
    /**
     * Set to true after the intro segment (frames 0 to 30) has started; clickHeart uses it to
     * choose between the short range with an immediate dialog and the full animation with the
     * dialog shown when it finishes.
     */
    private var halfPass = false
    /**
     * Set to true by matchSuccess; the delayed coroutine in the RTC setup reads it so that Next
     * and Back are not shown again after a match.
     */
    var matchsuccess = false
    /**
     * Lazy, so RTC is only built when init calls rtcManager.init() for lianmaiLinkType 1. The
     * block passes the local and remote frames and the channel data. It also starts a coroutine
     * that waits getselfCallTimeGone() seconds (for example 10 gives 10000 ms) and then reveals
     * Next and Back unless a match has happened.
     */
    private val rtcManager: RtcManager by lazy {
        RtcManager(
            this
        ) {
            flLocal = vb.flLocal
            flRemote = vb.flRemote
            cname = this@MatchResultActivity.match?.cname
            token = this@MatchResultActivity.match?.token
            head = this@MatchResultActivity.match?.linKPortraitUrl
            this@MatchResultActivity.lifecycleScope.launch {
                delay(LinkUtils.getselfCallTimeGone().toLong() * 1000)
                if (!matchsuccess) {
                    vb.btnNext.visibility = View.VISIBLE
                    vb.ivBack.visibility = View.VISIBLE
                }
            }
        }
    }
    private val messageAdapter: MatchMessageAdapter by lazy {
        MatchMessageAdapter(
            match
        )
    }

    /**
     * Main-thread handler whose only job is the delayed second requestAccount; onDestroy clears it
     * so the request cannot run on a destroyed screen.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The match window timer, started only for link type 1; clickHeart and matchSuccess cancel it
     * so that its onFinish does not leave the screen.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Low-balance timer owned by refreshBalanceView; at most one runs, because
     * startOneMinuteCountDown cancels the previous one.
     */
    private var oneMinuteCountDown: CountDownTimer? = null

    private var cameraPreviewManager: CameraPreviewManager? = null

    override fun beforeInit() {
        immerseStatus(this, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        //监听余额改变
        lifecycleScope.launch {
            IMUtils.socketBalanceChange.collect {
                // A null event counts as 0 gold, and the global gold count is updated before the
                // views so that later price checks use the new balance.
                val gold = it?.userGold ?: 0
                UserManager.goldCount = gold
                refreshBalanceView(gold)
            }
        }
        //监听c端断开
        lifecycleScope.launch {
            IMUtils.socketQuitLink.collect {
                val liveId = it?.liveId
                // Quit events for other lives are ignored; only a liveId equal to this match's
                // liveId closes the screen and opens the user detail.
                if (liveId == match?.liveId) {
                    it?.message?.let { message -> toast(message) }
                    toUserDetail()
                    finish()
                }
            }
        }
        fitStatusBar(vb.ivBack, 20f)
        vb.ivBack.click {
            onBackPressedDispatcher.onBackPressed()
        }
        // Nothing can render without a match. Returning here also happens before YApp.isCalling is
        // set.
        if (match == null) {
            finish()
            return
        }
        YApp.isCalling = true
        vb.ivHead.loadImage(context = this, url = match?.linKPortraitUrl)
        vb.tvNickName.text = match?.linkName
        vb.ivBg.loadImage(context = this, url = match?.linKPortraitUrl, options = defaultImageOptions)
        // VIP users see the per-minute price and their coin balance, with vipPrice styling when
        // onlyVip is set; non-VIP users see neither.
        if (UserManager.isVip) {
            vb.tvPrice.text = "${match?.price}/min"
            if (UserManager.onlyVip) {
                vb.llPriceVip.setBackgroundResource(R.drawable.shape_8b4b00)
                vb.vipGuan.visibility = View.VISIBLE
                vb.tvPriceVip.text = match?.vipPrice.toString()
                vb.llPriceVip.visibility = View.VISIBLE
                vb.llNotVipPrice.visibility = View.GONE

                vb.llTopPrice.setBackgroundResource(R.drawable.shape_8b4b00)
                vb.vipGuanTop.visibility = View.VISIBLE
                vb.tvPriceTop.text = match?.vipPrice.toString()
            } else {
                vb.tvPriceTop.text = match?.price.toString()
                vb.llTopPrice.setBackgroundColor(resources.getColor(R.color.color_trans))
                vb.vipGuanTop.visibility = View.GONE
                vb.llPriceVip.visibility = View.GONE
                vb.llNotVipPrice.visibility = View.VISIBLE
            }
            vb.llCoin.visibility = View.VISIBLE

            // Fetches the balance now and again after 2 s; both results write only the top coin
            // count.
            requestAccount()
            handler.postDelayed({
                requestAccount()
            }, 2000)
        } else {
            vb.llPriceVip.visibility = View.GONE
            vb.llNotVipPrice.visibility = View.GONE
            vb.llCoin.visibility = View.GONE
        }

        setHeartView()
        //相机
        if (match?.lianmaiLinkType == 1) {
            rtcManager.init()
            startCountDownTimer()
        }
        vb.llCoin.click {
            CoinChargeDialog.show(this)
        }
        vb.layoutMatchResultLink.tvLinkTopUp.click {
            CoinChargeDialog.show(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending delayed requestAccount before the screen goes away.
        handler.removeCallbacksAndMessages(null)
        YApp.isCalling = false
        countDownTimer?.cancel()
        oneMinuteCountDown?.cancel()
        DeviceUtils.cancelVibrate(this)
        GSYVideoManager.releaseAllVideos()
        cameraPreviewManager?.closePreview()
    }

    // 屏蔽返回键
    override fun onBackPressed() {

    }

    /**
     * Writes the fetched gold into tvCoinCount only; UserManager.goldCount is left unchanged, and
     * that value is what the price checks read.
     */
    private fun requestAccount() {
        viewModel.requestUserAccountDetail {
            vb.tvCoinCount.text = it.gold.toString()
        }
    }

    private fun setHeartView() {
        vb.svga.click {
            clickHeart()
        }
        //随机延迟2-5秒后展示一次
        lifecycleScope.launch {
            // nextInt(2, 6) excludes 6, so the delay is 2000, 3000, 4000 or 5000 ms.
            delay(Random.nextInt(2, 6) * 1000L)
            if (click) return@launch
            val item = loadSvgaFromAssets(this@MatchResultActivity, "like_circle.svga")
            vb.svga.videoItem = item
            vb.svga.loops = 1
            // Plays intro frames 0 to 30 once; when they finish, it switches to loops 0 and plays
            // frames 30 to 80.
            vb.svga.startAnimation(SVGARange(0, 30))
            halfPass = true
            vb.svga.onFinish {
                vb.svga.loops = 0
                vb.svga.startAnimation(SVGARange(30, 80))
            }
        }
    }

    private fun clickHeart() {
        // A VIP whose gold is below the price gets the recharge dialog and no like; non-VIP users
        // skip this check.
        if (UserManager.isVip) {
            if (UserManager.goldCount < match?.price.getInt()) {
                CoinChargeDialog.show(this)
                return
            }
        }
        // Stops the match window so its onFinish cannot send the user to the detail page while the
        // success dialog is pending.
        countDownTimer?.cancel()
        lifecycleScope.launch {
            click = true
            vb.svga.loops = 1
            val item = loadSvgaFromAssets(this@MatchResultActivity, "like_circle.svga")
            vb.svga.videoItem = item

            if (halfPass) {
                // Clears the listener set in setHeartView so that the intro's finish handler does
                // not restart frames 30 to 80 over the tap animation.
                vb.svga.onFinish { }
                vb.svga.startAnimation(SVGARange(110, 72))

                MatchSuccessDialog.show(
                    this@MatchResultActivity,
                    match?.linkAppId,
                    match?.linkUserId,
                    match?.cname,
                    match?.linKPortraitUrl,
                    match?.linkName,
                    match?.lianmaiLinkType
                ) {
                    // The dialog callback can arrive after the screen is gone, so matchSuccess
                    // only runs on a live activity.
                    if (!isDestroyed) matchSuccess()
                }

            } else {
                vb.svga.startAnimation()

                vb.svga.onFinish {
                    MatchSuccessDialog.show(
                        this@MatchResultActivity,
                        match?.linkAppId,
                        match?.linkUserId,
                        match?.cname,
                        match?.linKPortraitUrl,
                        match?.linkName,
                        match?.lianmaiLinkType
                    ) {
                        if (!isDestroyed) matchSuccess()
                    }
                }
            }
        }
    }

    /**
     * Moves the screen into the matched state and cancels the countdown. Non-VIP users get a
     * full-screen call overlay with vibration, where Answer opens recharge and Cancel opens the
     * user detail. For VIP users the overlay is built but never added. The like UI is then hidden
     * and the link layout shown. For link type 1 it wires balance, cancel and gift; otherwise it
     * stops video and closes the camera preview.
     */
    fun matchSuccess() {
        matchsuccess = true
        countDownTimer?.cancel()
        //非VIP时在页面上展示接通弹窗：取消通话回到详情页，接通通话移除弹窗
        val inflate = ActivityMatchSuccessCallBinding.inflate(LayoutInflater.from(this), vb.root, false)
        // The view was inflated without being attached, so it is given ConstraintLayout params
        // that fill the root before it is added.
        inflate.root.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        inflate.ivMineHead.loadImage(context = this, url = UserManager.userInfo?.headImg)
        inflate.ivOtherHead.loadImage(context = this, url = match?.linKPortraitUrl)
        inflate.ivCancelCall.clickAnim {
            DeviceUtils.cancelVibrate(this)
            UserDetailActivity.start(this, match?.linkUserId, match?.linkAppId, isShowNextMatch = true)
            finish()
        }
        inflate.ivAnswerCall.clickAnim {
            DeviceUtils.cancelVibrate(this)
            if (UserManager.isVip) {
                vb.root.removeView(inflate.root)
            } else {
                CoinChargeDialog.show(this)
            }
        }
        if (!UserManager.isVip) {
            vb.root.addView(inflate.root)
            DeviceUtils.vibrateWave(this)
        }
        vb.tvTime.visibility = View.GONE
        vb.llLikeHint.visibility = View.GONE
        vb.svga.visibility = View.GONE
        vb.v.visibility = View.GONE
        vb.tvTime.visibility = View.GONE
        vb.bgTime.visibility = View.GONE
        vb.btnNext.visibility = View.GONE
        vb.llCoin.visibility = View.GONE
        vb.layoutMatchResultLink.root.visibility = View.VISIBLE
        if (match?.lianmaiLinkType == 1) {
            vb.llTopPrice.visibility = View.VISIBLE
            vb.layoutMatchResultLink.llLinkBalance.click {
                CoinChargeDialog.show(this)
            }
            vb.layoutMatchResultLink.ivLinkCancelCall.click {
                viewModel.cancelLink(match?.appId, match?.linkUserId, match?.cname, match?.liveId ?: 0) {
                    toUserDetail()
                    finish()
                }
            }
            // The gift button is shown only when the partner's linkAppId equals the anchor app id;
            // INVISIBLE keeps its space in the layout.
            if (TextUtils.equals(RequestConst.anchorAppId, match?.linkAppId)) {
                vb.layoutMatchResultLink.ivLinkGift.visibility = View.VISIBLE
            } else {
                vb.layoutMatchResultLink.ivLinkGift.visibility = View.INVISIBLE
            }
            vb.layoutMatchResultLink.ivLinkGift.click {
                // match is not null here, because init finishes early without it. Each gift adds a
                // popup view, and only a non-negative sequence replaces the coin count.
                GiftDialog.show(this, match!!.linkUid) { goods: Goods, sequence: Int ->
                    val view: PopupGiftView = PopupGiftView(this)
                    view.init(goods, 1)
                    vb.layoutMatchResultLink.llLinkGifts.addView(view)
                    if (sequence >= 0) {
                        vb.layoutMatchResultLink.tvLinkCoinCount.text = sequence.toString()
                    }
                }
            }
        } else {
            GSYVideoManager.instance().stop()
            cameraPreviewManager?.closePreview()
        }
    }

    /**
     * A balance below one minute's price starts (or restarts) the 60 s end countdown and its hint.
     * For example, with price 60 and balance 40 the countdown starts, and with balance 60 it is
     * cancelled. Both coin labels always show the balance.
     */
    fun refreshBalanceView(balance: Int) {
        //低于一分钟，底部显示时间
        if (balance < match?.price.getInt()) {
            startOneMinuteCountDown()
            vb.layoutMatchResultLink.llLinkLessThanOneMinute.visibility = View.VISIBLE
            vb.layoutMatchResultLink.tvLinkEndTime.visibility = View.VISIBLE
        } else {
            vb.layoutMatchResultLink.llLinkLessThanOneMinute.visibility = View.GONE
            vb.layoutMatchResultLink.tvLinkEndTime.visibility = View.GONE
            oneMinuteCountDown?.cancel()
        }
        vb.layoutMatchResultLink.tvLinkCoinCount.text = balance.toString()
        vb.tvCoinCount.text = balance.toString()
    }

    private fun startCountDownTimer() {
        // Defaults to 15 s and becomes 25 s for link type 1; since only type 1 calls this, the
        // window is 25 s in practice.
        var time = 15
        if (match?.lianmaiLinkType == 1) {
            time = 25
        }
        countDownTimer = object : CountDownTimer(1000L.times(time), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds to the nearest second and zero-pads it, so 24600 ms gives 24.6, rounds to
                // 25 and shows "00:25".
                val secondsLeft = ((millisUntilFinished) / 1000.0f).roundToInt()
                var seconds = (secondsLeft % 60).toString()
                if (secondsLeft % 60 < 10) seconds = "0$seconds"
                var minutes = (secondsLeft / 60).toString()
                if (secondsLeft / 60 < 10) minutes = "0$minutes"
                vb.tvTime.text = "$minutes:$seconds"
                // The auto-like second comes from the "match_like_time_click" config on every tick
                // and defaults to 5; a value that fails to parse keeps 5.
                var time = 5
                try {
                    val appConfigByKey = AppConfigUtil.getAppConfigByKey("match_like_time_click")
                    // An empty config returns from onTick, so the auto-like check below never runs
                    // in that case.
                    if (TextUtils.isEmpty(appConfigByKey) || appConfigByKey.isNullOrEmpty()) return
                    time = appConfigByKey.toInt()
                } catch (ex: Exception) {
                }
                if (secondsLeft == time) {
                    //余额够一分钟时自动执行点赞
                    if (UserManager.isVip) {
                        if (UserManager.goldCount >= match?.price.getInt()) {
                            clickHeart()
                        }
                    }
                }
            }

            override fun onFinish() {
                // When the window runs out with no like, the screen moves to the partner's detail
                // page.
                toUserDetail()
            }
        }
        countDownTimer?.start()
    }

    private fun startOneMinuteCountDown() {
        oneMinuteCountDown?.cancel()
        // Counts 60 s, showing, for example, "End Time 42s". When it ends it cancels the link, and
        // the screen finishes only inside the cancelLink callback.
        oneMinuteCountDown = object : CountDownTimer(1000L * 60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = ((millisUntilFinished * 1.0) / 1000).roundToInt()
                vb.layoutMatchResultLink.tvLinkEndTime.text = "End Time ${secondsLeft}s"
            }

            override fun onFinish() {
                viewModel.cancelLink(match?.appId, match?.linkUserId, match?.cname, match?.liveId ?: 0) {
                    finish()
                }
            }
        }
        oneMinuteCountDown?.start()
    }

    fun toUserDetail() {
        // Opens the partner's detail page with the next-match option on and closes this screen.
        UserDetailActivity.start(this, match?.linkUserId, match?.linkAppId, isShowNextMatch = true)
        finish()
    }
}

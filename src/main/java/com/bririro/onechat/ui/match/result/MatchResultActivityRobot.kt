/*
 * Runs a matched-profile screen. It plays the match's video on a loop in the remote frame behind a
 * cover until the video is ready, shows the local camera preview, and reveals scripted messages
 * one by one on timed gaps. The first onPrepared starts a free-time countdown, and when that
 * countdown ends the screen opens the user detail page. Tapping the heart animation cancels the
 * countdown, shows a success dialog and then switches the layout to a call view. The fields first,
 * click, halfPass, countDownTimer and totalTime are shared across these callbacks, and finish()
 * reports totalTime as a local message.
 */
package com.bririro.onechat.ui.match.result

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.defaultImageOptions
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.llloge
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.DeviceUtils
import com.valralix.base.utils.click
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.dp
import com.valralix.base.utils.getInt
import com.valralix.base.utils.immerseStatus
import com.opensource.svgaplayer.utils.SVGARange
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.Match
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.CameraPreviewManager
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.RtcManager
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.utils.loadSvgaFromAssets
import com.bririro.onechat.utils.onFinish
import com.bririro.onechat.view.GiftDialog
import com.bririro.onechat.view.MatchSuccessDialog
import com.bririro.onechat.view.PopupGiftView
import com.bririro.onechat.view.video.EmptyControlVideo
import com.bririro.onechat.view.video.SimpleVideoAllCallBack
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityMatchResultRobotBinding
import com.dallavia.onechat.databinding.ActivityMatchSuccessCallBinding
import com.dallavia.onechat.databinding.ViewConnectingCameraBinding
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen shown after a match, driven by the Match passed in through start().
 */
@SuppressLint("SetTextI18n")
class MatchResultActivityRobot : BaseVmActivity<MatchResultViewModel, ActivityMatchResultRobotBinding>() {

    /**
     * Read from the launching Intent; init finishes the activity at once when it is null.
     */
    val match: Match? by intentExtra()
    /**
     * Main-thread handler for the delayed message and account-refresh posts; onDestroy removes all
     * of its callbacks so none of them run after destruction.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Built only on first access, from the two video frames and the match's channel, token and
     * portrait fields.
     */
    private val rtcManager: RtcManager by lazy {
        RtcManager(this) {
            flLocal = vb.flLocal
            flRemote = vb.flRemote
            cname = match?.cname
            token = match?.token
            head = match?.linKPortraitUrl
        }
    }
    /**
     * Ensures cover removal, the mute setting and the countdown start happen only on the first
     * onPrepared callback.
     */
    private var first = true

    private val messageAdapter: MatchMessageAdapter by lazy {
        MatchMessageAdapter(match)
    }

    /**
     * Becomes true once the automatic heart animation has started; clickHeart uses it to pick
     * which animation path to play.
     */
    private var halfPass = false
    /**
     * Set when the heart is tapped; it stops the automatic animation from starting and stops
     * onPrepared from starting the countdown.
     */
    private var click = false
    private var countDownTimer: CountDownTimer? = null
    private var oneMinuteCountDown: CountDownTimer? = null
    /**
     * Length of the free countdown in seconds, defaulting to 15; startCountDownTimer replaces it
     * with the match value when one exists.
     */
    var seconds = 15
    private var videoUrl: String? = null
    private var videoView: EmptyControlVideo? = null
    private var cameraPreviewManager: CameraPreviewManager? = null

    /**
     * Elapsed countdown seconds, refreshed on each tick and embedded in the message that finish()
     * adds.
     */
    private var totalTime = 0

    override fun beforeInit() {
        immerseStatus(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        vb.ivBack.fitStatusBar(20f)
        vb.ivBack.click {
            onBackPressedDispatcher.onBackPressed()
        }
        // Local copy so the null check smart-casts for the rest of init.
        val match = match
        if (match == null) {
            finish()
            return
        }
        YApp.isCalling = true
        vb.ivHead.loadImage(this, match.linKPortraitUrl)
        vb.tvNickName.text = match.linkName
        vb.ivBg.loadImage(this, match.linKPortraitUrl, defaultImageOptions)
        // The first message appears after its own timeGap in seconds, so a gap of 3 posts it at
        // 3000 ms; showMessages chains the rest.
        match.msgList?.run {
            if (isNotEmpty()) {
                handler.postDelayed(
                    {
                        showMessages(toMutableList())
                    }, first().timeGap * 1000L
                )
            }
        }
        // VIP users see the price and coin balance, and the balance is fetched now and again 2000
        // ms later. Non-VIP users get the volume and say-hi buttons, which only open the charge
        // dialog.
        if (UserManager.isVip) {
            vb.llPrice.visibility = View.VISIBLE
            vb.tvPrice.text = "${match.price}/min"
            vb.btnVolumeOff.visibility = View.GONE
            vb.btnSayHi.visibility = View.GONE
            vb.llCoin.visibility = View.VISIBLE
            requestAccount()
            handler.postDelayed({ requestAccount() }, 2000)
        } else {
            vb.llPrice.visibility = View.GONE
            vb.btnVolumeOff.visibility = View.VISIBLE
            vb.btnSayHi.visibility = View.VISIBLE
            vb.llCoin.visibility = View.GONE
        }
        setHeartView()
        vb.rvMessage.adapter = messageAdapter
        // Connecting overlay showing the portrait; it sits above the video until the first
        // onPrepared removes it.
        val coverView = ViewConnectingCameraBinding.inflate(
            layoutInflater, vb.flRemote, false
        ).apply {
            ivBg.loadImage(this@MatchResultActivityRobot, match.linKPortraitUrl)
        }.root
        // setVoice == 1 selects the volume-on icon; the same flag decides the player mute state in
        // onPrepared.
        vb.btnVolumeOff.setIcon(
            ContextCompat.getDrawable(
                this,
                if (match.setVoice == 1) R.drawable.ic_volume_on else R.drawable.ic_volume_off
            )
        )
        videoView = EmptyControlVideo(this).apply {
            setUp(match.linkVideoAddress, true, "")
        }
        videoUrl = match.linkVideoAddress
        videoView?.setVideoAllCallBack(object : SimpleVideoAllCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                if (first) {
                    first = false
                    vb.flRemote.removeView(coverView)
                    GSYVideoManager.instance().setNeedMute(match.setVoice != 1)
                    if (!click) startCountDownTimer()
                }
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                llloge("play error${objects.first()}")
            }
        })
        videoView?.setLooping(true)
        // Muted before playback starts, so no sound plays while the cover is up; onPrepared
        // applies the match's real mute state.
        GSYVideoManager.instance().setNeedMute(true)
        videoView?.startPlayLogic()
        // Clears the frame, adds the video at full size, then adds the cover last so it draws on
        // top.
        vb.flRemote.removeAllViews()
        vb.flRemote.addView(videoView, ViewGroup.LayoutParams(-1, -1))
        vb.flRemote.addView(coverView)
        // Local camera preview goes into flLocal; matchSuccess and onDestroy close it.
        cameraPreviewManager = CameraPreviewManager(this, vb.flLocal)
        cameraPreviewManager?.preview()
        vb.btnVolumeOff.click {
            CoinChargeDialog.show(this)
        }
        vb.btnSayHi.click {
            CoinChargeDialog.show(this)
        }
        vb.btnVolumeMic.click {
            CoinChargeDialog.show(this)
        }
        // Emits an action_match event on IMUtils.messageHashMap and then closes this screen.
        vb.btnNext.click {
            lifecycleScope.launch {
                IMUtils.messageHashMap.emit(hashMapOf("key" to "action_match"))
            }
            finish()
        }
        vb.llCoin.click {
            CoinChargeDialog.show(this)
        }
        vb.layoutMatchResultLink.tvLinkTopUp.click {
            CoinChargeDialog.show(this)
        }
    }

    /**
     * Heart tap handler: VIP users whose gold is below the match price get the charge dialog
     * instead of a match.
     */
    private fun clickHeart() {
        if (UserManager.isVip && UserManager.goldCount < match?.price.getInt()) {
            CoinChargeDialog.show(this)
            return
        }
        // Stopped first so the countdown cannot send the user to the detail page while the success
        // flow runs.
        countDownTimer?.cancel()
        lifecycleScope.launch {
            click = true
            vb.svga.loops = 1
            val entity = loadSvgaFromAssets(this@MatchResultActivityRobot, "like_circle.svga")
            vb.svga.setVideoItem(entity)
            // If the automatic animation has already begun, a fixed frame range plays and the
            // success dialog opens at once; otherwise the whole animation plays and the dialog
            // opens when it finishes.
            if (halfPass) {
                vb.svga.onFinish { }
                vb.svga.startAnimation(SVGARange(110, 72))
                MatchSuccessDialog.show(
                    this@MatchResultActivityRobot,
                    match?.linkAppId,
                    match?.linkUserId,
                    match?.cname,
                    match?.linKPortraitUrl,
                    match?.linkName,
                    match?.lianmaiLinkType
                ) {
                    // The dialog callback can arrive after the activity is gone, so the layout
                    // change is skipped in that case.
                    if (!isDestroyed) matchSuccess()
                }
            } else {
                vb.svga.startAnimation()
                vb.svga.onFinish {
                    MatchSuccessDialog.show(
                        this@MatchResultActivityRobot,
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
     * Wires the heart tap, then waits a random 2 to 5 whole seconds (nextInt excludes 6, so 2000
     * to 5000 ms). It then plays the opening range of the animation once, unless the heart was
     * already tapped.
     */
    private fun setHeartView() {
        vb.svga.click {
            clickHeart()
        }
        lifecycleScope.launch {
            delay(Random.nextInt(2, 6) * 1000L)
            // A tap during the wait takes over the animation, so the automatic start is dropped.
            if (click) {
                return@launch
            }
            val entity = loadSvgaFromAssets(this@MatchResultActivityRobot, "like_circle.svga")
            vb.svga.setVideoItem(entity)
            vb.svga.loops = 1
            vb.svga.startAnimation(SVGARange(0, 30))
            halfPass = true
            // after the first half plays, keep looping the second part
            vb.svga.onFinish {
                vb.svga.loops = 0
                vb.svga.startAnimation(SVGARange(30, 80))
            }
        }
    }

    /**
     * Switches to the call state. For non-VIP users an incoming-call overlay is added with
     * vibration; declining opens the user detail page and finishes. Answering opens the charge
     * dialog for non-VIP users, or removes the overlay for VIP users.
     */
    fun matchSuccess() {
        countDownTimer?.cancel()
        ActivityMatchSuccessCallBinding.inflate(LayoutInflater.from(this), vb.root, false)
            .apply {
                root.layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                ivMineHead.loadImage(this@MatchResultActivityRobot, UserManager.userInfo?.headImg)
                ivOtherHead.loadImage(this@MatchResultActivityRobot, match?.linKPortraitUrl)
                ivCancelCall.clickAnim {
                    DeviceUtils.cancelVibrate(this@MatchResultActivityRobot)
                    UserDetailActivity.start(
                        this@MatchResultActivityRobot,
                        match?.linkUserId,
                        match?.linkAppId,
                        null,
                        true
                    )
                    finish()
                }
                ivAnswerCall.clickAnim {
                    DeviceUtils.cancelVibrate(this@MatchResultActivityRobot)
                    if (!UserManager.isVip) {
                        CoinChargeDialog.show(this@MatchResultActivityRobot)
                    } else {
                        vb.root.removeView(root)
                    }
                }
                if (!UserManager.isVip) {
                    vb.root.addView(root)
                    DeviceUtils.vibrateWave(this@MatchResultActivityRobot)
                }
            }
        // Hides the matching-phase controls and shows the link layout.
        vb.tvTime.isGone = true
        vb.llLikeHint.isGone = true
        vb.rvMessage.isGone = true
        vb.svga.isGone = true
        vb.v.isGone = true
        vb.tvTime.isGone = true
        vb.bgTime.isGone = true
        vb.btnVolumeOff.isGone = true
        vb.btnNext.isGone = true
        vb.btnSayHi.isGone = true
        vb.llCoin.isGone = true
        vb.layoutMatchResultLink.root.visibility = View.VISIBLE
        // clone copies the current constraints so views that are not cleared keep theirs; applyTo
        // commits every change to the root in one step.
        ConstraintSet().apply {
            clone(vb.root)
            // 设置 fl_remote 在屏幕中间
            clear(R.id.fl_remote)
            connect(R.id.fl_remote, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(R.id.fl_remote, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(R.id.fl_remote, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.fl_remote, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // 设置 fl_local 在右上角
            clear(R.id.fl_local)
            constrainWidth(R.id.fl_local, 105.dp)
            constrainHeight(R.id.fl_local, 140.dp)
            connect(
                R.id.fl_local,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                16.dp
            )
            connect(
                R.id.fl_local,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                40.dp
            )

            // 设置 iv_head 在左上角
            clear(R.id.iv_head)
            constrainWidth(R.id.iv_head, 42.dp)
            constrainHeight(R.id.iv_head, 42.dp)
            connect(
                R.id.iv_head,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                16.dp
            )
            connect(
                R.id.iv_head,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                48.dp
            )

            // 设置 tv_nick_name 位于头像右侧
            clear(R.id.tv_nick_name)
            constrainWidth(R.id.tv_nick_name, ConstraintSet.WRAP_CONTENT)
            constrainHeight(R.id.tv_nick_name, ConstraintSet.WRAP_CONTENT)
            connect(
                R.id.tv_nick_name,
                ConstraintSet.START,
                R.id.iv_head,
                ConstraintSet.END,
                12.dp
            )
            connect(R.id.tv_nick_name, ConstraintSet.TOP, R.id.iv_head, ConstraintSet.TOP)

            // 设置 tv_country 位于头像右侧，且在 tv_nick_name 下方
            clear(R.id.tv_country)
            constrainWidth(R.id.tv_country, ConstraintSet.WRAP_CONTENT)
            constrainHeight(R.id.tv_country, ConstraintSet.WRAP_CONTENT)
            connect(
                R.id.tv_country,
                ConstraintSet.START,
                R.id.tv_nick_name,
                ConstraintSet.START
            )
            connect(
                R.id.tv_country,
                ConstraintSet.TOP,
                R.id.tv_nick_name,
                ConstraintSet.BOTTOM,
                2.dp
            )
            applyTo(vb.root)
        }

        // Link type 1 keeps the video and preview running and wires hang-up and gifts. Any other
        // type stops the video and closes the camera preview.
        if (match?.lianmaiLinkType == 1) {
            vb.layoutMatchResultLink.ivLinkCancelCall.click {
                // A missing liveId is sent as 0; on completion the screen opens the user detail
                // page and finishes.
                viewModel.cancelLink(
                    match?.appId,
                    match?.linkUserId,
                    match?.cname,
                    match?.liveId ?: 0
                ) {
                    toUserDetail()
                    finish()
                }
            }
            vb.layoutMatchResultLink.ivLinkGift.click {
                // Each sent gift adds a popup view to the gift list; the coin count is updated
                // only when the returned money is not negative.
                GiftDialog.show(this, match!!.linkUid) { goods, money ->
                    val view = PopupGiftView(this)
                    view.init(goods, 1)
                    vb.layoutMatchResultLink.llLinkGifts.addView(view)
                    if (money >= 0) {
                        vb.layoutMatchResultLink.tvLinkCoinCount.text = money.toString()
                    }
                }
            }
        } else {
            GSYVideoManager.instance().stop()
            cameraPreviewManager?.closePreview()
        }
    }

    /**
     * Shows the head of the list, then schedules the remainder after the next item's timeGap. For
     * gaps [2, 3, 1], messages appear at 2 s, 5 s and 6 s. Recursion stops when one item or none
     * remains.
     */
    private fun showMessages(list: List<Match.Msg>) {
        val msg = list.firstOrNull() ?: return
        messageAdapter.addData(msg)
        // Keeps the newest message in view.
        vb.rvMessage.smoothScrollToPosition(messageAdapter.data.size - 1)
        list.getOrNull(1)?.let { next ->
            handler.postDelayed({
                showMessages(list.subList(1, list.size))
            }, next.timeGap * 1000L)
        }
    }

    private fun startCountDownTimer() {
        // The value is multiplied by 1000 below, so it is treated as seconds.
        seconds = if (match?.linkFreeTimeMills != null) {
            match?.linkFreeTimeMills!!
        } else {
            15
        }
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds to the nearest second, so 14960 ms gives 15 and shows "00:15", and 75000
                // ms gives min 1 and second 15, shown as "01:15".
                val remainingSeconds = (millisUntilFinished / 1000.0f).roundToInt()
                val second = remainingSeconds % 60
                val secondStr = if (second < 10) "0$second" else "$second"
                val min = remainingSeconds / 60
                val minStr = if (min < 10) "0$min" else "$min"
                vb.tvTime.text = "$minStr:$secondStr"
                // Uses integer division: with seconds 15 and 12400 ms left, 12400 / 1000 is 12, so
                // totalTime becomes 3.
                totalTime = (seconds - millisUntilFinished / 1000).toInt()
            }

            // Free time has run out, so the user is sent to the detail page.
            override fun onFinish() {
                toUserDetail()
            }

        }.apply {
            start()
        }
    }

    /**
     * Opens the matched user's detail page and closes this screen; used by the countdown end and
     * by link hang-up.
     */
    fun toUserDetail() {
        UserDetailActivity.start(this, match?.linkUserId, match?.linkAppId, null, true)
        finish()
    }

    override fun finish() {
        // The isFinishing guard means repeated finish calls add the local message only once; the
        // message text carries totalTime.
        if (!isFinishing) IMUtils.addReceiveMessageLocal(
            match?.linkUid.toString(),
            LiveLinkMessage.obtain("Curation:00:00:$totalTime")
        )
        super.finish()
    }

    /**
     * Clears pending handler posts and both timers, resets the calling flag, and stops vibration,
     * video and camera preview.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        YApp.isCalling = false
        countDownTimer?.cancel()
        oneMinuteCountDown?.cancel()
        DeviceUtils.cancelVibrate(this)
        GSYVideoManager.releaseAllVideos()
        cameraPreviewManager?.closePreview()
    }

    /**
     * Writes the fetched gold balance into the coin counter; init calls it immediately and again
     * after 2000 ms.
     */
    private fun requestAccount() {
        viewModel.requestUserAccountDetail {
            vb.tvCoinCount.text = it.gold.toString()
        }
    }

    /**
     * Overridden with an empty body, so calls to this method do nothing.
     */
    override fun onBackPressed() {
    }

    companion object {

        /**
         * Launch helper that stores match under "match"; init finishes at once if no match
         * arrives.
         */
        fun start(context: Context, match: Match) {
            context.startActivity(Intent(context, MatchResultActivityRobot::class.java).apply {
                putExtra("match", match)
            })
        }
    }
}

/*
 * Runs the screen for one outgoing call: it reads the call parameters from the launching intent,
 * shows the callee's head and name, requests the call price and starts the RTC session through
 * RtcManager. When the remote user joins, the request layout is swapped for the in-call layout and
 * the start time is recorded. Socket flows from IMUtils update the balance, start the free-time or
 * low-balance one-minute countdown, and close the screen when a quit or cancel event arrives for
 * the same liveId. Hanging up goes through cancelLink, which asks the view model to cancel and
 * then finishes. finish and onDestroy then schedule follow-up dialogs on the app-wide scope.
 */
package com.bririro.onechat.ui.call.makeCall

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.lllog
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.DeviceUtils
import com.valralix.base.utils.LogUtil
import com.valralix.base.utils.click
import com.valralix.base.utils.immerseStatus
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.LinkPrice
import com.bririro.onechat.ui.home.RecListDialog
import com.bririro.onechat.ui.home.StarCommentDialog
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.LinkUtils
import com.bririro.onechat.utils.RtcManager
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.GiftDialog
import com.bririro.onechat.view.PopupGiftView
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityLinkBinding
import com.bririro.onechat.net.RequestConst
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class LinkActivity : BaseVmActivity<LinkViewModel, ActivityLinkBinding>() {

    companion object {

        /**
         * 启动连接Activity
         */
        fun start(
            activity: FragmentActivity, id: Int, appId: String?, userId: String?,
            nickName: String?, head: String?, cname: String?, token: String?, liveId: Int
        ) {
            // The extra keys written here match the property names that are read through
            // intentExtra below.
            val intent = Intent(activity, LinkActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("appId", appId)
            intent.putExtra("userId", userId)
            intent.putExtra("head", head)
            intent.putExtra("nickName", nickName)
            intent.putExtra("cname", cname)
            intent.putExtra("token", token)
            intent.putExtra("liveId", liveId)
            activity.startActivity(intent)
        }
    }

    private var id: Int by intentExtra(defaultValue = 0)
    internal val appId: String? by intentExtra()
    private val userId: String? by intentExtra()
    internal val head: String? by intentExtra()
    private val nickName: String? by intentExtra()
    /**
     * cname and token fall back to an empty string when the extra is absent, so RtcManager never
     * receives null for them.
     */
    internal val cname: String by intentExtra(defaultValue = "")
    internal val token: String by intentExtra(defaultValue = "")
    internal val liveId: Int by intentExtra(defaultValue = 0)

    /**
     * The manager is built lazily on first access, which is rtcManager.init() in setUpLink, so vb
     * is already bound when the views are passed in.
     */
    private val rtcManager: RtcManager by lazy {
        RtcManager(this) {
            setFlLocal(vb.flLocal)
            setFlRemote(vb.flRemote)
            setCname(this@LinkActivity.cname)
            setToken(this@LinkActivity.token)
            setHead(this@LinkActivity.head)
            // startTime and hadUserJoined are set only here, and finish uses them to decide which
            // follow-up dialogs to show.
            setOnUserJoined {
                startTime = System.currentTimeMillis()
                hadUserJoined = true

                lllog("用户进入")
                vb.clLinking.visibility = View.VISIBLE
                vb.clRequestLink.visibility = View.GONE
                vb.ivGift.visibility =
                    if (RequestConst.anchorAppId == this@LinkActivity.appId) View.VISIBLE else View.INVISIBLE
                UserManager.linkCardUsed = true

                // The hang-up button is hidden for getselfCallTimeGone() seconds, for example 5
                // gives 5000 ms. This runs on the app-wide scope, not on this activity's
                // lifecycle.
                YApp.globalScope.launch {
                    vb.ivCancelLink.visibility = View.GONE
                    delay(LinkUtils.getselfCallTimeGone() * 1000L)
                    vb.ivCancelLink.visibility = View.VISIBLE
                }

                DeviceUtils.cancelVibrate(this@LinkActivity)
            }
        }
    }


    /**
     * 取消请求连接
     */
    internal fun cancelLink() {
        // While the in-call layout is hidden the call never connected, so a local "Call Cancel"
        // message is added to the conversation keyed by id.
        if (!vb.clLinking.isVisible) {
            IMUtils.addSendMessageLocal(id.toString(), LiveLinkMessage.obtain("Call Cancel"))
        }
        // The home list refresh and finish() run inside the view model's completion callback, so
        // the screen stays open until cancellation reports back.
        viewModel.cancelLink(appId, userId, cname, liveId) {
            lifecycleScope.launch {
                IMUtils.messageHashMap.emit(
                    hashMapOf(
                        "key" to "action_refresh_home_list"
                    )
                )
            }
            finish()
        }
    }

    internal var startTime: Long = 0L
    private var hadUserJoined: Boolean = false
    var mLinkPrice: LinkPrice? = null
    /**
     * This records whether the running countdown is the free-time one, so refreshBalanceView does
     * not cancel a free countdown when the balance is sufficient.
     */
    private var mFreeShow = false

    override fun beforeInit() {
        immerseStatus(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        lifecycleScope.launch {
            IMUtils.socketBalanceChange.collect {
                // A null balance event is treated as 0 gold, which starts the low-balance
                // countdown once a non-zero price is known.
                val userGold = it?.userGold ?: 0
                UserManager.goldCount = userGold
                refreshBalanceView(userGold)
            }
        }

        lifecycleScope.launch {
            IMUtils.socketQuitLink.collect {
                // Quit events for other calls are ignored. Only a matching liveId refreshes the
                // home list and closes the screen.
                if (null != it && liveId == it.liveId) {
                    IMUtils.messageHashMap.emit(
                        hashMapOf(
                            "key" to "action_refresh_home_list"
                        )
                    )
                    finish()
                }
            }
        }
        lifecycleScope.launch {
            IMUtils.socketCancelLink.collect {
                if (liveId == it?.liveId) {
                    finish()
                }
            }
        }
        lifecycleScope.launch {
            IMUtils.socket2020.collect {
                // Remaining free time together with a consumed link card starts the free
                // countdown. Otherwise the stored balance is checked again against the price.
                if (it!!.freeTimeMills > 0 && it.linkCardConsumeFlag) {
                    startOneMinuteCountDown(true)
                    vb.tvEndTime.visibility = View.VISIBLE
                } else {
                    refreshBalanceView(UserManager.goldCount)
                }
            }
        }
    }

    /**
     * 设置视图
     */
    private fun initView() {
        vb.ivHead.fitStatusBar(24F)
        vb.ivHead.loadImage(context = this, url = head)
        vb.tvNickName.text = nickName
        vb.llBalance.click {
            CoinChargeDialog.show(this)
        }
        vb.ivGift.click {
            GiftDialog.show(
                this@LinkActivity, id
            ) { item, goldBalance ->
                val pg = PopupGiftView(this)
                pg.init(item, 1)
                vb.llGifts.addView(pg)
                // Only a non-negative balance returned by the gift dialog replaces the shown coin
                // count.
                if (goldBalance >= 0) {
                    vb.tvCoinCount.text = goldBalance.toString()
                }
            }
        }

        vb.tvTopUp.click {
            CoinChargeDialog.show(this)
        }

        // The ringing vibration is stopped either when the remote user joins or in onDestroy.
        DeviceUtils.vibrateWave(this)

        vb.llFree10s.click {
            CoinChargeDialog.show(this)
        }

    }

    /**
     * 设置数据
     */
    private fun initData() {
        // isCalling stays true until onDestroy clears it.
        YApp.isCalling = true
        // The price arrives later through linkPriceLiveData, which observe() handles.
        viewModel.requestLinkPrice(appId, userId)
        // 设置RTC
        setUpLink()
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        super.observe()

        // 连接价格
        viewModel.linkPriceLiveData.observe(this) {
            mLinkPrice = it
            vb.llPrice.visibility = View.VISIBLE
            vb.tvPrice.text = it.price.toString()
            vb.tvPrice10Money.text = it.price.toString()
            vb.tvPriceTop.text = it.price.toString()
            vb.llTopPrice.visibility = if (UserManager.isVip) View.VISIBLE else View.GONE
            // For onlyVip users every price label shows vipPrice. Other users see the standard
            // price, with vipPop advertising the VIP price.
            if (UserManager.onlyVip) {
                vb.llTopPrice.setBackgroundResource(R.drawable.shape_8b4b00)
                vb.vipGuan.visibility = View.VISIBLE
                vb.tvPrice10Money.text = it.vipPrice.toString()
                vb.tvPriceTop.text = it.vipPrice.toString()
                vb.tvPrice.text = it.vipPrice.toString()
                vb.tvVipCallPrice.text = it.vipPrice.toString()
                vb.ivGuan.visibility = View.VISIBLE
                vb.vipPop.visibility = View.GONE
            } else {
                vb.ivGuan.visibility = View.GONE
                vb.llTopPrice.setBackgroundColor(resources.getColor(R.color.color_trans))
                vb.vipGuan.visibility = View.GONE
                vb.vipPop.visibility = View.VISIBLE
                vb.tvVipCallPrice.text = it.vipPrice.toString()
            }
        }

        // 用户账户
        viewModel.userAccountLiveData.observe(this) {
            vb.tvCoinCount.text = it.gold.toString()
        }
    }

    /**
     * 设置视图
     */
    private fun setUpLink() {
        // Both the pre-connect and the in-call hang-up buttons share the same cancel path.
        listOf(vb.ivCancelCall, vb.ivCancelLink).forEach {
            it.click {
                cancelLink()
            }
        }
        // 设置电话结束按钮
        lifecycleScope.launch {
            // ivCancelCall appears after the same configured delay. This coroutine is on
            // lifecycleScope, so it stops if the activity is destroyed first.
            delay(LinkUtils.getselfCallTimeGone() * 1000L)
            vb.ivCancelCall.visibility = View.VISIBLE
            vb.ivCancelCall.invalidate()
        }
        // 设置RTC
        rtcManager.init()
    }

    @SuppressLint("SetTextI18n")
    internal fun refreshBalanceView(balance: Int) {
        // Until the call's price has arrived, the balance is shown without the low-balance check.
        var needPrice = if (UserManager.onlyVip) {
            viewModel.linkPriceLiveData.value?.vipPrice
        } else {
            viewModel.linkPriceLiveData.value?.price
        } ?: 0
        // For example, a balance of 30 against a price of 60 shows the low-balance banner and
        // (re)starts a 60 s "End Time" countdown. Each such event restarts it from 60. A balance
        // of 100 hides the banner and cancels the timer unless free time is running.
        if (balance < needPrice) {
            startOneMinuteCountDown(false)
            vb.llLessThanOneMinute.visibility = View.VISIBLE
            vb.tvEndTime.visibility = View.VISIBLE
        } else {
            vb.llLessThanOneMinute.visibility = View.GONE
            vb.tvEndTime.visibility = View.GONE
            if (!mFreeShow) {
                oneMinuteCountDown?.cancel()
            }
        }
        vb.tvCoinCount.text = balance.toString()
    }

    // 1分钟倒计时
    private var oneMinuteCountDown: CountDownTimer? = null

    internal fun startOneMinuteCountDown(freeShow: Boolean) {
        mFreeShow = freeShow
        LogUtil.logMethod("startOneMinuteCountDown","startOneMinuteCountDown freeShow $freeShow")
        // The previous timer is cancelled so that only one countdown drives tvEndTime at a time.
        if (oneMinuteCountDown != null) {
            oneMinuteCountDown!!.cancel()
        }
        oneMinuteCountDown = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is rounded, not truncated. For example, 59_987 ms shows as 60
                // s.
                val second: Int = (millisUntilFinished * 1.0 / 1000).roundToInt()
                if (freeShow) {
                    vb.tvEndTime.text =
                        "Free Time ${second}s"
                    // During the last 10 seconds of free time, the banner announcing the paid
                    // period is shown.
                    if (second <= 10) {
                        vb.llFree10s.visibility = View.VISIBLE
                        vb.tvFreeTime.text = resources.getString(
                            R.string.str_enter_paid, second.toString()
                        )
                        // The charge dialog is offered once, at exactly 10 s left, and only if the
                        // gold count is below the applicable price. The return exits only onTick
                        // when no price has loaded.
                        if (second == 10) {
                            val linkPrice = mLinkPrice ?: return
                            if ((UserManager.onlyVip && UserManager.goldCount < linkPrice.vipPrice) || (!UserManager.onlyVip && UserManager.goldCount < linkPrice.price)) {
                                CoinChargeDialog.show(YApp.application.currentActivity!!)
                            }
                        }
                    }

                } else {
                    vb.tvEndTime.text =
                        "End Time ${second}s"
                }
            }

            // An expired paid countdown hangs up the call. An expired free countdown only hides
            // the banner, and the call continues.
            override fun onFinish() {
                if (!freeShow) {
                    cancelLink()
                } else {
                    vb.llFree10s.visibility = View.GONE
                }
            }
        }.apply {
            this.start()
        }
    }

    /**
     * Back presses are ignored, so the screen closes only through the hang-up buttons, the
     * countdown or socket events.
     */
    override fun onBackPressed() {}
    override fun onDestroy() {
        super.onDestroy()
        YApp.isCalling = false
        oneMinuteCountDown?.cancel()
        DeviceUtils.cancelVibrate(this)
        // After the screen is gone, a balance below the applicable price shows the charge dialog
        // one second later over whichever activity is current.
        YApp.globalScope.launch {
            val linkPrice = mLinkPrice ?: return@launch
            if ((UserManager.onlyVip && UserManager.goldCount < linkPrice.vipPrice) || (!UserManager.onlyVip && UserManager.goldCount < linkPrice.price)) {
                delay(1000)
                CoinChargeDialog.show(YApp.application.currentActivity!!)
            }
        }
    }

    override fun finish() {
        super.finish()
        // The follow-up dialogs apply only to calls that connected. Remaining link cards bring up
        // RecListDialog after 2 s. A call longer than 120_000 ms also brings up StarCommentDialog
        // after 2 s, so both can appear.
        if (hadUserJoined) {
            if (UserManager.linkCardNum > 0) {
                YApp.globalScope.launch {
                    delay(2_000)
                    RecListDialog.show(YApp.application.currentActivity as FragmentActivity)
                }
            }
            if (System.currentTimeMillis() - startTime > 2 * 60 * 1000) {
                YApp.globalScope.launch {
                    delay(2_000)
                    StarCommentDialog.show(YApp.application.currentActivity as FragmentActivity)
                }
            }
        }
    }
}

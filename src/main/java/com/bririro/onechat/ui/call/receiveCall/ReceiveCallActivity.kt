/*
 * Shows an incoming call screen for the call request passed in the intent, with the caller's
 * portrait and name, a local camera preview and the call price, and lets the user reject or
 * answer. `init` builds the views first, then `initData` starts vibration and asks the view model
 * for the price. `observe` reacts to that price by filling the price row and only then attaching
 * the answer handler. `YApp.isCalling` is set while the screen is open and reset in `onDestroy`,
 * together with stopping the vibration. Cancel and quit events for the same `liveId` close the
 * screen.
 */
package com.bririro.onechat.ui.call.receiveCall

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.DeviceUtils
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.immerseStatus
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.socket.SocketLinkApply
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.CameraPreviewManager
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.Permission
import com.dallavia.onechat.databinding.ActivityReceiveCallBinding
import kotlinx.coroutines.launch
import transform.ImageTransform

class ReceiveCallActivity : BaseVmActivity<ReceiveCallViewModel, ActivityReceiveCallBinding>() {
    /**
     * Read from the intent; when it is absent, `initData` finishes the screen.
     */
    private val linkApply: SocketLinkApply? by intentExtra()

    override fun beforeInit() {
        immerseStatus(this, true)
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()

        // Close the screen when the caller cancels or quits this call
        lifecycleScope.launch {
            IMUtils.socketCancelLink.collect {
                // Events for other calls are ignored by comparing `liveId` with this request's.
                if (it?.liveId == linkApply?.liveId) {
                    it?.message?.toast()
                    finish()
                }
            }
        }

        lifecycleScope.launch {
            IMUtils.socketQuitLink.collect {
                if (it?.liveId == linkApply?.liveId) {
                    it?.message?.toast()
                    finish()
                }
            }
        }
    }

    private fun initData() {
        // `initView` has already run with null-safe reads, so a missing request exits here before
        // the calling flag is set or the price is requested.
        linkApply ?: run { finish(); return }
        YApp.isCalling = true
        DeviceUtils.vibrateWave(this)
        // The result comes back through `linkPriceLiveData` in `observe`, which is where answering
        // gets enabled.
        viewModel.requestLinkPrice(linkApply?.appId, linkApply?.userId)
    }

    private fun initView() {
        vb.ivHead.fitStatusBar(24f)
        vb.ivHead.loadImage(context = this, url = linkApply?.portraitUri)
        vb.tvNickName.text = linkApply?.name
        Glide.with(this).load(linkApply?.portraitUri).transform(ImageTransform(20, 4))
            .into(vb.ivRemote)

        // The user's own camera is shown in `flLocal` from the moment the screen opens.
        val preview = CameraPreviewManager(this, vb.flLocal)
        preview.preview()

        vb.ivCancelCall.clickAnim {
            // A local message is added to the conversation keyed by the caller's `uid` before
            // rejecting; the screen closes only in the reject callback.
            IMUtils.addReceiveMessageLocal(
                linkApply?.uid.toString(),
                LiveLinkMessage.obtain("Call Rejected")
            )

            viewModel.reject(linkApply) {
                finish()
            }
        }
    }

    override fun observe() {
        super.observe()

        viewModel.linkPriceLiveData.observe(this) { price ->
            vb.llPrice.isVisible = true
            vb.tvPrice.text = price.price.toString()
            vb.tvVipCallPrice.text = price.vipPrice.toString()

            // Non-VIP users see neither the price row nor the VIP pop. VIP users with `onlyVip`
            // see the crown and the VIP price in `tvPrice`: a price of 60 with a VIP price of 40
            // shows 40. Other VIP users see both prices and the pop.
            if (UserManager.isVip) {
                vb.llPrice.isVisible = true

                if (UserManager.onlyVip) {
                    vb.ivGuan.isVisible = true
                    vb.vipPop.isVisible = false
                    vb.tvPrice.text = price.vipPrice.toString()
                } else {
                    vb.ivGuan.isVisible = false
                    vb.vipPop.isVisible = true
                }
            } else {
                vb.llPrice.isVisible = false
                vb.vipPop.isVisible = false
            }

            // The handler is attached only after a price arrives, so the answer button has no
            // action from this code until then.
            vb.vAnswerCall.clickAnim { _ ->
                val apply = linkApply ?: return@clickAnim

                // Free calls skip the VIP and coin checks and only need permissions.
                if (apply.acceptFree) {
                    Permission.checkPermissions(this) {
                        if (it) {
                            // On a successful accept, the channel name, token and `liveId` are
                            // handed to `LinkActivity` and this screen closes; if permission is
                            // denied the screen stays open.
                            viewModel.accept(linkApply) { linkAcceptResult ->
                                val apply = linkApply ?: return@accept
                                LinkActivity.start(
                                    this,
                                    apply.uid,
                                    apply.appId,
                                    apply.userId,
                                    apply.name,
                                    apply.portraitUri,
                                    linkAcceptResult.cname,
                                    linkAcceptResult.token,
                                    linkAcceptResult.liveId
                                )

                                finish()
                            }
                        }
                    }
                    return@clickAnim
                }

                // Paid calls need VIP status first; otherwise the coin charge dialog opens.
                if (!UserManager.isVip) {
                    CoinChargeDialog.show(this)
                    return@clickAnim
                }

                // The balance is compared with the regular price: with 50 coins and a price of 60,
                // the charge dialog opens instead of answering.
                if (UserManager.goldCount < price.price) {
                    CoinChargeDialog.show(this)
                    return@clickAnim
                }

                Permission.checkPermissions(this) {
                    if (it) {
                        viewModel.accept(linkApply) { linkAcceptResult ->
                            val apply = linkApply ?: return@accept
                            LinkActivity.start(
                                this,
                                apply.uid,
                                apply.appId,
                                apply.userId,
                                apply.name,
                                apply.portraitUri,
                                linkAcceptResult.cname,
                                linkAcceptResult.token,
                                linkAcceptResult.liveId
                            )

                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs however the screen closes, whether by reject, accept, cancel or quit.
        YApp.isCalling = false
        DeviceUtils.cancelVibrate(this)
    }
}

/*
 * Shows an outgoing call request screen with a live local camera preview, the callee's avatar and
 * name, and a price row. Both start overloads check permissions before launching, one passing a
 * numeric id and the other an appId/userId pair. init runs initView, which draws everything
 * available from the intent extras, then initData, which sets the global calling flag and asks the
 * view model for the callee's details. When those details arrive in userDetailLiveData, observe
 * fills in the price and redraws the avatar. onDestroy clears the calling flag and stops the
 * vibration that initView starts.
 */
package com.bririro.onechat.ui.call.makeCall

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.click
import com.valralix.base.utils.delayDo
import com.valralix.base.utils.DeviceUtils
import com.valralix.base.utils.immerseStatus
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.CameraPreviewManager
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.Permission
import com.dallavia.onechat.databinding.ActivityLinkApplyBinding
import transform.ImageTransform

class LinkApplyActivity : BaseVmActivity<LinkViewModel, ActivityLinkApplyBinding>() {
    /**
     * Defaults to 0 when the screen is opened through the appId/userId overload, which never puts
     * an "id" extra, so the detail request then receives 0 together with those strings.
     */
    private var id by intentExtra(defaultValue = 0)
    private val appId by intentExtra<String>()
    private val userId by intentExtra<String>()
    private val nickName by intentExtra<String>()
    private val head by intentExtra<String>()

    companion object {
        fun start(
            activity: FragmentActivity,
            id: Int,
            nickName: String? = null,
            head: String? = null
        ) {
            // The activity is started only inside the granted callback; on denial nothing opens
            // and the caller gets no signal.
            Permission.checkPermissions(activity) { granted ->
                if (granted) {
                    val intent = Intent(activity, LinkApplyActivity::class.java)
                    intent.putExtra("id", id)
                    intent.putExtra("nickName", nickName)
                    intent.putExtra("head", head)
                    activity.startActivity(intent)
                }
            }
        }

        // Leaves "id" unset, so the screen relies on appId and userId to identify the callee.
        fun start(
            activity: FragmentActivity,
            appId: String?,
            userId: String?,
            nickName: String? = null,
            head: String? = null
        ) {
            Permission.checkPermissions(activity) { granted ->
                if (granted) {
                    val intent = Intent(activity, LinkApplyActivity::class.java)
                    intent.putExtra("appId", appId)
                    intent.putExtra("userId", userId)
                    intent.putExtra("nickName", nickName)
                    intent.putExtra("head", head)
                    activity.startActivity(intent)
                }
            }
        }
    }

    override fun beforeInit() {
        immerseStatus(this, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        // Paired with isCalling = false in onDestroy; the flag stays set for this screen's whole
        // lifetime.
        YApp.isCalling = true
        // The reply is delivered through userDetailLiveData and handled in observe; nothing else
        // on this screen waits on it.
        viewModel.requestLinkUserInfo(id, appId, userId)
    }

    private fun initView() {
        vb.ivHead.fitStatusBar(24f)
        // Renders the local camera into flLocal while the request is pending.
        CameraPreviewManager(this, vb.flLocal).preview()
        vb.ivCancelCall.click {
            // The cancel message is recorded only if the details have already loaded, because vsId
            // comes from them; cancelling earlier closes the screen without recording anything.
            viewModel.userDetailLiveData.value?.let {
                IMUtils.addSendMessageLocal(
                    it.vsId.toString(),
                    LiveLinkMessage("Call cancel")
                )
            }
            finish()
        }
        // The avatar is drawn from the extra right away, before the details arrive, so the screen
        // is not blank while the request is pending.
        if (!head.isNullOrEmpty()) {
            vb.ivHead.loadImage(context = this, url = head)
            val flRemote = vb.flRemote
            val imageView =
                ImageView(this@LinkApplyActivity).apply {
                    layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }

            Glide.with(imageView)
                .load(head)
                .transform(ImageTransform(20, 4))
                .into(imageView)

            flRemote.addView(imageView)
        }
        vb.tvNickName.text = nickName
        // Three seconds after the screen opens, the coin charge dialog is shown from both
        // branches.
        delayDo(3000) {
            if (UserManager.isVip) {
                CoinChargeDialog.show(this)
            } else {
                CoinChargeDialog.show(this)
            }
        }
        // Runs until cancelVibrate in onDestroy.
        DeviceUtils.vibrateWave(this)
    }

    override fun observe() {
        super.observe()
        viewModel.userDetailLiveData.observe(this) {
            // For example, a price of 0 hides the row, and a positive price shows it only for a
            // VIP user.
            vb.llPrice.isVisible = it.price > 0 && UserManager.isVip
            vb.tvPrice.text = "${it.price}/min"
            // For a user with onlyVip, the vipPrice replaces the text just set, so a price of 30
            // and a vipPrice of 20 displays "20/min".
            if (UserManager.onlyVip) {
                vb.tvPrice.text = "${it.vipPrice}/min"
            }
            if (!head.isNullOrEmpty()) {
                vb.ivHead.loadImage(context = this, url = head)
                // Clearing first keeps each emission, and the view added in initView, from
                // stacking another image on top.
                vb.flRemote.removeAllViews()
                val flRemote = vb.flRemote
                val imageView =
                    ImageView(this@LinkApplyActivity).apply {
                        layoutParams =
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                Glide.with(imageView)
                    .load(head)
                    .transform(ImageTransform(20, 4))
                    .into(imageView)

                flRemote.addView(imageView)
            }
            // An empty nickname extra leaves the text set in initView untouched.
            if (!nickName.isNullOrEmpty()) {
                vb.tvNickName.text = nickName
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only here, so the flag stays set until this activity is destroyed.
        YApp.isCalling = false
        DeviceUtils.cancelVibrate(this)
    }

    // Back navigation is ignored while the call request screen is shown.
    override fun onBackPressed() {

    }
}

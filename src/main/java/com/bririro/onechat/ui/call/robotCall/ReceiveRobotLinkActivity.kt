/*
 * Shows an incoming robot call screen for the RobotLink passed in the intent extras. It displays
 * the avatar, the nickname and a local camera preview. The avatar also fills the remote area until
 * a looping private video is prepared. While the screen is open, the shared YApp.isCalling flag is
 * set and the device vibrates; onDestroy clears the flag, stops the vibration and releases the
 * videos. The answer button checks VIP status and gold count before closing the screen or opening
 * the charge dialog.
 */
package com.bririro.onechat.ui.call.robotCall

import android.os.Bundle
import com.bumptech.glide.Glide
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.immerseStatus
import com.valralix.base.utils.DeviceUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.RobotLink
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.CameraPreviewManager
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.video.SimpleVideoAllCallBack
import com.dallavia.onechat.databinding.ActivityReceiveRobotLinkBinding
import transform.ImageTransform

class ReceiveRobotLinkActivity :
    BaseVmActivity<BaseViewModel, ActivityReceiveRobotLinkBinding>() {

    /**
     * When this is null, initData finishes the activity.
     */
    private val robotLink: RobotLink? by intentExtra()

    private fun initData() {
        if (robotLink == null) {
            finish()
            return
        }
        // This app-wide flag stays true until onDestroy resets it.
        YApp.isCalling = true
        DeviceUtils.vibrateWave(this)
    }

    private fun initView() {
        vb.ivHead.fitStatusBar()
        vb.ivHead.loadImage(context = this, url = robotLink?.headImg)
        vb.tvNickName.text = robotLink?.nickName
        CameraPreviewManager(
            this,
            vb.flLocal
        ).preview()
        vb.ivCancelCall.clickAnim {
            finish()
        }
        vb.vAnswerCall.clickAnim {
            // A user who is not VIP always gets the charge dialog. A VIP with goldCount 3 just
            // closes the screen, and a VIP with goldCount 0 also gets the charge dialog.
            if (UserManager.isVip.not()) {
                CoinChargeDialog.show(this)
            } else if (UserManager.goldCount > 0) {
                finish()
            } else {
                CoinChargeDialog.show(this)
            }
        }
        // The avatar image sits in the remote area as a placeholder until the video is ready.
        Glide.with(this)
            .load(robotLink?.headImg)
            .transform(ImageTransform(20, 4))
            .into(vb.imageRemote)

        val privateVideoUrl = robotLink?.privateVideoUrl
        // The video is set up only for a non-empty URL; otherwise the placeholder image stays.
        if (privateVideoUrl.isNullOrEmpty().not()) {
            vb.videoRemote.setUp(privateVideoUrl, true, "")
            vb.videoRemote.setVideoAllCallBack(object : SimpleVideoAllCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    // Removing the placeholder once the video is prepared reveals the playing
                    // video.
                    vb.root.removeView(vb.imageRemote)
                }
            })
            vb.videoRemote.isLooping = true
            vb.videoRemote.startPlayLogic()
        }
    }

    /**
     * initView runs before initData, so the views and the camera preview are set up even when
     * robotLink is null and the activity then finishes.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun beforeInit() {
        immerseStatus(isStatusDarkFont = true)
    }

    /**
     * Because super is not called, the default back handling never runs.
     */
    override fun onBackPressed() {
        // Back navigation is ignored on the incoming call screen
    }

    /**
     * This undoes the flag, the vibration and the video playback that initData and initView start.
     */
    override fun onDestroy() {
        super.onDestroy()
        YApp.isCalling = false
        DeviceUtils.cancelVibrate(this)
        GSYVideoManager.releaseAllVideos()
    }

}

/*
 * Shows a centered popup with the matched user's avatar and nickname while a progress bar fills
 * from 0 to 100, and closes when the match outcome is known. The show function sets every field
 * before calling show(), so onCreate can read them when it binds the views and starts the first
 * fill. When lianmaiLinkType is 1, onCreate also starts a network request that writes likeStatus,
 * and each pass of the animation checks that field when it ends. The animation repeats until the
 * request settles, then dismisses, calling onEnd only on success.
 */
package com.bririro.onechat.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.valralix.base.ktx.format
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.net.ApiException
import com.valralix.base.utils.getInt
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.MatchApi
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogMatchSuccessBinding
import kotlinx.coroutines.launch

class MatchSuccessDialog(context: Context) : CenterPopupView(context) {
    /**
     * Called only when a pass ends with likeStatus 0, just before dismiss; a failed request closes
     * the dialog without calling it.
     */
    private var onEnd: () -> Unit = {}
    private var head: String? = null
    private var nickName: String? = null
    /**
     * linkAppId, linkUserId and cname are only passed, unchanged, to fainLink; show overwrites the
     * empty defaults with the caller's values, which may be null.
     */
    private var linkAppId: String? = ""
    private var linkUserId: String? = ""
    private var cname: String? = ""
    /**
     * Only the value 1 sends the request; any other value sets likeStatus to 0 at once, so the
     * first pass ends the dialog through onEnd.
     */
    private var lianmaiLinkType: Int = 0
    private lateinit var vb: DialogMatchSuccessBinding

    /** -1: waiting; 0: like success; 1: like error*/
    private var likeStatus = -1

    companion object {
        /**
         * @param onEnd 匹配结束时的回调
         */
        fun show(
            context: Context,
            linkAppId: String?,
            linkUserId: String?,
            cname: String?,
            head: String?,
            nickName: String?,
            lianmaiLinkType: Int?,
            onEnd: () -> Unit = {},
        ) {
            // Back press and outside touches are disabled, so the dialog closes only from the
            // animation-end handler.
            val builder = XPopup.Builder(context)
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.isDestroyOnDismiss(true)
            MatchSuccessDialog(context).also {
                it.head = head
                it.nickName = nickName
                it.onEnd = onEnd
                it.linkAppId = linkAppId
                it.linkUserId = linkUserId
                it.cname = cname
                it.lianmaiLinkType = lianmaiLinkType.getInt()
                // Setting popupInfo from the builder is what applies the options above to this
                // instance.
                it.popupInfo = builder.popupInfo
            }.show()
        }
    }

    /**
     * Each pass waits 500 ms, then fills over 3000 ms with deceleration, so it reaches its end
     * about 3.5 s after it starts.
     */
    private fun startCircleAnimate() {
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator.repeatCount = 0
        valueAnimator.addUpdateListener { updateProgress(it) }
        valueAnimator.duration = 3000
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.startDelay = 500
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // likeStatus is read only at the end of a pass. If a request finishes at 5 s, the
                // first pass ends at 3.5 s still at -1 and restarts, and the second pass ends at 7
                // s and acts on the result.
                when (likeStatus) {
                    0 -> {
                        onEnd()
                        dismiss()
                    }

                    1 -> {
                        dismiss()
                    }

                    else -> {
                        // Each restart builds a new animator that fills the bar again from 0.
                        startCircleAnimate()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        valueAnimator.start()
    }

    override fun onCreate() {
        super.onCreate()
        vb = DialogMatchSuccessBinding.bind(popupImplView).also {
            // The request or the immediate success is settled before the first pass begins, so a
            // pass never starts with an undecided non-request case.
            if (lianmaiLinkType == 1) like() else likeStatus = 0
        }
        vb.ivHead.loadImage(context = context, url = head)
        vb.tvNickName.text = nickName
        startCircleAnimate()
    }

    private fun like() {
        // lifecycleScope ties the request to the popup's lifecycle, so it is cancelled if the
        // popup is destroyed first.
        lifecycleScope.launch {
            runCatching {
                HttpClient.retrofit.create(MatchApi::class.java).fainLink(linkAppId, linkUserId, cname).also {
                    // Converting a failed response into an exception routes both server-side
                    // failures and network errors into onFailure.
                    if (it.isFail()) throw ApiException(it)
                }
            }.onSuccess {
                likeStatus = 0
            }.onFailure {
                likeStatus = 1
                // The error toast appears at once, but the dialog stays open until the current
                // pass ends.
                toast(it.format())
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_match_success
    }

    private fun updateProgress(animator: ValueAnimator) {
        // The cast to Int holds because the animator was created with ofInt.
        vb.progress.progress = animator.animatedValue as Int
    }
}

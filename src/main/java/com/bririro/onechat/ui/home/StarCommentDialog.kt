/*
 * Shows a bottom popup asking the user to rate the app with one to five stars. The companion
 * show() checks persisted SpUtil keys and skips paying users, anyone who has already rated, a
 * second showing on the same day, and every attempt after three showings. One to four stars locks
 * the rating and swaps in a thank-you view after 500 ms. Five stars opens the store listing and
 * dismisses; pending delayed steps are cleared in onDestroy.
 */
package com.bririro.onechat.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.format
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogStarCommentBinding

import com.lxj.xpopup.XPopup

import java.util.Date

class StarCommentDialog(mContext: FragmentActivity) : BottomPopupView(mContext), View.OnClickListener {
    private lateinit var mBinding: DialogStarCommentBinding

    companion object {
        fun show(context: FragmentActivity) {
            Log.e("StarCommentDialog", "StarCommentDialog 1")
            if (UserManager.isPaySpecial) {
                return
            }
            // This flag becomes true once any star is tapped (set in changeStarView), so the
            // prompt never appears again.
            val isS = SpUtil.getBoolean("KEY_SarCommentDialog_had_score", false)
            Log.e("StarCommentDialog", "StarCommentDialog 2")
            if (isS) {
                return
            }
            val keyTime = SpUtil.getString("Key_SarCommentDialog_time")
            val curTime = Date().format("yyyyMMdd")
            Log.e("StarCommentDialog", "StarCommentDialog 3")
            // The dates are compared as yyyyMMdd strings, which allows at most one showing per
            // calendar day.
            if (keyTime == curTime) {
                return
            }
            // The date is stored before the count check, so the day's attempt is used up even when
            // the lifetime cap stops the showing.
            SpUtil.putString("Key_SarCommentDialog_time", curTime)
            val count = SpUtil.getInt("Key_SarNum", 0)
            Log.e("StarCommentDialog", "StarCommentDialog 4")
            // The lifetime cap is three showings: a stored 2 becomes 3 and the popup shows, while
            // a stored 3 returns here without incrementing.
            if (count >= 3) {
                return
            }
            SpUtil.putInt("Key_SarNum", count + 1)
            Log.e("StarCommentDialog", "StarCommentDialog 5")
            val builder = XPopup.Builder(context)
            builder.dismissOnBackPressed(true)
            builder.dismissOnTouchOutside(true)
            builder.enableDrag(true)
            val dialog = StarCommentDialog(context)
            // Passes the builder's back-press, outside-touch and drag settings to this instance.
            dialog.popupInfo = builder.popupInfo
            dialog.show()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_star_comment

    override fun onCreate() {
        mBinding = DialogStarCommentBinding.bind(popupImplView)
        resources.getString(R.string.app_name)
        mBinding.tvTitle.text = context.getString(R.string.star_comment_btn_title)
        mBinding.tvTip.text = context.getString(R.string.star_comment_btn_content)
        mBinding.tvBack.setOnClickListener(this)
        mBinding.tvGot.setOnClickListener(this)
        mBinding.ivStar1.setOnClickListener(this)
        mBinding.ivStar2.setOnClickListener(this)
        mBinding.ivStar3.setOnClickListener(this)
        mBinding.ivStar4.setOnClickListener(this)
        mBinding.ivStar5.setOnClickListener(this)
    }

    /**
     * Saves the rated flag, disables every star so a second tap cannot change the score, and fills
     * the stars up to position; for example, position 3 shows stars 1–3 pressed and 4–5 normal.
     */
    private fun changeStarView(position: Int) {
        SpUtil.putBoolean("KEY_SarCommentDialog_had_score", true)
        mBinding.ivStar1.isClickable = false
        mBinding.ivStar2.isClickable = false
        mBinding.ivStar3.isClickable = false
        mBinding.ivStar4.isClickable = false
        mBinding.ivStar5.isClickable = false
        mBinding.ivStar1.setImageResource(if (position >= 1) R.drawable.ic_star_ratingbar_pressed else R.drawable.ic_star_ratingbar_normal)
        mBinding.ivStar2.setImageResource(if (position >= 2) R.drawable.ic_star_ratingbar_pressed else R.drawable.ic_star_ratingbar_normal)
        mBinding.ivStar3.setImageResource(if (position >= 3) R.drawable.ic_star_ratingbar_pressed else R.drawable.ic_star_ratingbar_normal)
        mBinding.ivStar4.setImageResource(if (position >= 4) R.drawable.ic_star_ratingbar_pressed else R.drawable.ic_star_ratingbar_normal)
        mBinding.ivStar5.setImageResource(if (position >= 5) R.drawable.ic_star_ratingbar_pressed else R.drawable.ic_star_ratingbar_normal)
    }

    /**
     * Handles one to four stars: the chosen stars stay visible for 500 ms before the thank-you
     * group replaces them.
     */
    private fun changeStateToConfirm(position: Int) {
        changeStarView(position)
        // After a short delay, swap the star rating for the thank-you view
        mHandler.postDelayed({
            mBinding.groupStar.visibility = View.GONE
            mBinding.groupThx.visibility = View.VISIBLE
        }, 500L)
    }

    /**
     * Uses the main looper so the delayed view changes and the store launch run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Tries the market: URI first and, if starting it throws, retries with the Play Store web URL;
     * nothing starts when there is no current activity.
     */
    fun launchMarket() {
        val intent = Intent(Intent.ACTION_VIEW)
        val pkgName = YApp.application.packageName
        intent.data = Uri.parse("market://details?id=$pkgName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            YApp.application.currentActivity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$pkgName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            YApp.application.currentActivity?.startActivity(intent)
        }

    }

    override fun onClick(v: View?) {
        if (v == mBinding.tvBack || v == mBinding.tvGot) {
            dismiss()
        } else if (v == mBinding.ivStar1) {
            changeStateToConfirm(1)
        } else if (v == mBinding.ivStar2) {
            changeStateToConfirm(2)
        } else if (v == mBinding.ivStar3) {
            changeStateToConfirm(3)
        } else if (v == mBinding.ivStar4) {
            changeStateToConfirm(4)
        } else if (v == mBinding.ivStar5) {
            // Five stars skips the thank-you view: after 500 ms the store page opens and the popup
            // closes.
            changeStarView(5)
            // A full score sends the user to the store page
            mHandler.postDelayed({
                launchMarket()
                dismiss()
            }, 500L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending delayed runnables so they cannot touch the binding or open the store after
        // the popup is gone.
        mHandler.removeCallbacksAndMessages(null)
    }
}

/*
 * Shows a centered popup with seven daily sign-in slots. On creation it queries the sign status,
 * fills each slot's day label and reward, and marks past days, future days and today through
 * setSignStatus. Claiming is limited to VIP users; a successful claim opens SignSuccessDialog,
 * closes this popup and emits a sign-success event. The binding is created in onCreate, so
 * anything that touches vb or daysViews must run after it. Animators started for today's slot are
 * collected and cancelled on dismiss.
 */
package com.bririro.onechat.ui.sign

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.valralix.base.ktx.format
import com.valralix.base.ktx.lllog
import com.valralix.base.ktx.toast
import com.valralix.base.net.ApiException
import com.valralix.base.utils.click
import com.valralix.base.utils.requireNotNull
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.DailySign
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.ActivityApi
import com.bririro.onechat.utils.IMUtils
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogDailySignBinding
import com.dallavia.onechat.databinding.ItemDailySignBinding
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup

class DailySignDialog(context: Context) : CenterPopupView(context) {
    private lateinit var vb: DialogDailySignBinding
    /**
     * Every animator started for a status-0 slot is kept here so onDismiss can cancel it, since
     * each one repeats forever.
     */
    private val animators = arrayListOf<ValueAnimator>()

    companion object {
        // Builds the popup so it is destroyed on dismiss and closes on an outside tap. The
        // builder's popupInfo is copied onto the dialog before show(), and the shown popup is
        // returned so callers can dismiss it.
        fun show(context: Context): BasePopupView {
            val builder = XPopup.Builder(context)
            builder.isDestroyOnDismiss(true)
            builder.dismissOnTouchOutside(true)
            val dialog = DailySignDialog(context)
            dialog.popupInfo = builder.popupInfo
            return dialog.show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_daily_sign
    }

    //打开签到对话框->执行发起网络请求
    override fun onCreate() {
        super.onCreate()
        // The binding must exist before requestSignStatus, because the response handler reads vb
        // and the lazy daysViews.
        vb = DialogDailySignBinding.bind(popupImplView)
        requestSignStatus()
    }

    /**
     * 发起网络请求
     */
    @SuppressLint("SetTextI18n")
    private fun requestSignStatus() {
        lifecycleScope.launch {
            // A network error, a failed response wrapped in ApiException, or missing data caught
            // by requireNotNull all end up as this result's failure, which is toasted below.
            val result = runCatching {
                HttpClient.retrofit.create(ActivityApi::class.java).querySign()
                    .run {
                        if (!isFail()) this.data.requireNotNull()
                        else throw ApiException(this)
                    }
            }

            if (result.isSuccess) {
                val dailySign = result.getOrNull()!!

                // The claim listener is attached only after a successful query. Users who are not
                // VIP get the VIP dialog instead of signing.
                click(vb.btnClaim) {
                    if (UserManager.onlyVip) {
                        sign(dailySign)
                    } else
                        UserManager.showVipDialog(context)
                }

                //绑定签到信息,当前签到天数,签到产出
                var current = dailySign.days
                // Example: days = 3 and flag = false give slots 0–2 status 2 and slots 3–6 status
                // 1, and the step below then marks slot 3 as today with status 0. With flag =
                // true, slot 2 is re-marked with status 4 instead.
                daysViews.forEachIndexed { index, item ->
                    item.tvDay.text = "Day ${index + 1}"
                    item.tvCoinCount.text = "+${dailySign.awards.getOrNull(index)?.goodsValue}"
                    if (index < current) setSignStatus(item, 2) //已经签到
                    else setSignStatus(item, 1) //待领取
                    //最后一个显示 Link 卡(link_card)
                    if (index == 6)
                        // This runs after setSignStatus, so it replaces the icon chosen by status
                        // 1 or 2.
                        item.ivIcon.setImageResource(R.drawable.link_card)
                }
                //今天已签到时天数已包含今天，索引-1
                if (dailySign.flag) current -= 1
                //索引为-1时取最后一天
                val todayIndex = if (current == -1) 6 else current
                //是否已经签到设置当前条目的状态
                setSignStatus(daysViews[todayIndex], if (dailySign.flag) 4 else 0)
                // The day group is made visible only here, after every slot is filled; a failed
                // query never reaches this line.
                vb.groupDays.isVisible = true
            }
            result.exceptionOrNull()?.apply { toast(format(this)) }
        }
    }

    //领取奖励
    internal fun sign(dailySign: DailySign) {
        // When today is already signed, no request is sent; the user gets a toast and the popup
        // closes.
        if (dailySign.flag) {
            toast("signed in today")
            dismiss()
            return
        }
        lifecycleScope.launch {
            val result = runCatching {
                HttpClient.retrofit.create(ActivityApi::class.java)
                    .sign().run {
                        if (!isFail()) this
                        else throw ApiException(this)
                    }
            }
            if (result.isSuccess) {
                result.getOrNull()!!
                // flag is false here, so days counts only earlier sign-ins and awards[days] is
                // today's reward; for example, days = 2 picks the third entry. sort is passed on
                // so SignSuccessDialog can swap its icon.
                val signInAward = dailySign.awards.getOrNull(dailySign.days)
                //显示签到成功弹窗
                SignSuccessDialog.show(context, "+ ${signInAward?.goodsValue}", signInAward?.sort)
                dismiss()
                //通知更新
                IMUtils.messageHashMap.emit(hashMapOf("key" to "ACTION_SIGN_SUCCESS"))
            }
            result.exceptionOrNull()?.apply { toast(format(this)) }
        }
    }

    /**
     * 拿到每日签到列表[须在显示完成后才拿到被绑定view的id]
     */
    private val daysViews by lazy {
        // This reads vb, so the first access must come after onCreate binds it. Index 0 maps to
        // day 1 and index 6 maps to day 7.
        vb.let {
            listOf(
                it.viewDay1, it.viewDay2, it.viewDay3,
                it.viewDay4, it.viewDay5, it.viewDay6,
                it.viewDay7
            )
        }
    }

    /**
     * 设置每天签到的状态,如果是联动动画用status=0统一控制
     * @param binding 被设置的view条目
     * @param status 0.今天未签到,带旋转动画的模糊背景|1.未领取的状态|2.已领取的状态|4.今天已签到,不显示模糊背景
     */
    private fun setSignStatus(binding: ItemDailySignBinding, status: Int) {
        // Statuses 0 and 4 share the highlighted look and differ only in the blurred, rotating
        // background. Each status-0 call adds a new infinite animator, and these are cancelled
        // only in onDismiss. Any other value leaves the slot unchanged.
        when (status) {
            0 -> with(binding) {
                //日期字体颜色白色
                tvDay.setTextColor(Color.WHITE)
                //奖励字体颜色白色
                tvCoinCount.setTextColor(Color.WHITE)
                //设置条目背景
                clRoot.setBackgroundResource(R.drawable.shape_sign_bg)
                //显示模糊背景
                ivBlur.isVisible = true
                //更新模糊背景的方向旋转
                val animator = ValueAnimator.ofFloat(0f, 360f).apply {
                    interpolator = LinearInterpolator()
                    // Rotates the blur image through one full turn every 3000 ms, restarting from
                    // 0 on each repeat.
                    addUpdateListener {
                        lllog("当前：${it.animatedValue}")
                        binding.ivBlur.rotation = it.animatedValue as Float
                    }
                    duration = 3000L
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                }
                animators.add(animator)
                animator.start()
            }

            1 -> with(binding) {
                //日期字体颜色
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.text_500))
                //奖励字体颜色
                tvCoinCount.setTextColor(ContextCompat.getColor(context, R.color.text_700))
                //待签到时的条目背景
                clRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.text_100))
                //设置条目左侧icon
                ivIcon.setImageResource(R.drawable.ic_coin)
                //是否显示模糊背景
                ivBlur.isVisible = false
            }

            2 -> with(binding) {
                //日期字体颜色
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.text_500))
                //奖励字体颜色
                tvCoinCount.setTextColor(ContextCompat.getColor(context, R.color.text_700))
                //已签到时的条目背景
                clRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.text_100))
                //设置条目左侧icon
                ivIcon.setImageResource(R.drawable.iv_sign_success)
                //是否显示模糊背景
                ivBlur.isVisible = false
            }

            4 -> with(binding) {
                //日期字体颜色白色
                tvDay.setTextColor(Color.WHITE)
                //奖励字体颜色白色
                tvCoinCount.setTextColor(Color.WHITE)
                //设置条目背景
                clRoot.setBackgroundResource(R.drawable.shape_sign_bg)
                //隐藏模糊背景
                ivBlur.isVisible = false
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        //释放动画
        for (animator in animators) {
            // Cancelling stops the infinite rotations, so they no longer update views after the
            // popup closes.
            animator.cancel()
        }
    }
}

/*
 * Lets the user bind a phone number, showing either the bind form or the already bound number
 * depending on the user info the view model fetches. Edits to the phone or OTP field re-check
 * whether binding is allowed. Requesting an OTP starts a short countdown that blocks another
 * request. A successful bind shows a reward dialog that closes the screen. init wires the views
 * before requesting user info, and the result arrives through the userInfoLiveData observer set up
 * in observe.
 */
package com.bririro.onechat.ui.mine.bind

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.utils.click
import com.bririro.onechat.view.BindPhoneRewardDialog
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityBindPhoneBinding
import kotlin.math.roundToInt

class BindPhoneActivity : BaseVmActivity<BindPhoneViewModel, ActivityBindPhoneBinding>() {

    /**
     * Kept so onDestroy can cancel a countdown that is still running; each successful OTP request
     * replaces it.
     */
    private var countDownTimer: CountDownTimer? = null


    private fun initView() {
        vb.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshButtonStatus()
            }
        })
        vb.etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshButtonStatus()
            }
        })
        vb.tvGetOtp.click {
            getOtp()
        }
        vb.btnBind.click {
            viewModel.bindPhone(
                context = this,
                phone = vb.etPhoneNumber.text.toString(),
                code = vb.etOtp.text.toString(),
                zone = vb.btnZone.text.toString()
            ) {
                // The screen finishes only from the reward dialog's callback, not directly after
                // the bind call.
                BindPhoneRewardDialog.show(this) {
                    finish()
                }
            }
        }
    }

    private fun refreshButtonStatus() {
        val mobile = vb.etPhoneNumber.text.toString()
        val captcha = vb.etOtp.text.toString()
        // Both fields must be non-empty; whitespace counts as content, and no format check is done
        // here.
        vb.btnBind.isEnabled = mobile.isNotEmpty() && captcha.isNotEmpty()
    }

    private fun getOtp() {
        val mobile = vb.etPhoneNumber.text.toString()
        val code = vb.btnZone.text.toString()
        // The countdown starts only in onSuccess, so a failed send leaves the OTP button usable
        // straight away.
        viewModel.sendMessage(
            this,
            mobile,
            code,
            onSuccess = {
                startCountDown()
            }
        )
    }

    private fun startCountDown() {
        vb.tvGetOtp.isEnabled = false
        // The timer runs for 6000 ms in total and ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounding instead of truncating keeps the label whole: 4990 ms left gives 4.99,
                // which rounds to "5s" rather than "4s".
                val seconds = (millisUntilFinished / 1000f).roundToInt()
                vb.tvGetOtp.text = "${seconds}s"
            }

            override fun onFinish() {
                // Re-enables the OTP button and restores its original label once the time runs
                // out.
                vb.tvGetOtp.isEnabled = true
                vb.tvGetOtp.text = getString(R.string.get_otp)
            }
        }.apply {
            start()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun observe() {
        super.observe()
        // A null or empty mobile shows the bind form; any other value hides it and shows the bound
        // number instead.
        viewModel.userInfoLiveData.observe(this) { userInfo ->
            if (userInfo.mobile.isNullOrEmpty()) {
                vb.clPhoneBind.visibility = View.VISIBLE
                vb.clPhoneBindSuccess.visibility = View.GONE
            } else {
                vb.clPhoneBind.visibility = View.GONE
                vb.clPhoneBindSuccess.visibility = View.VISIBLE
                vb.tvPhoneNumber.text = userInfo.mobile
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any further ticks from updating the views after the activity has been
        // destroyed.
        countDownTimer?.cancel()
    }

    private fun initData() {
        viewModel.requestUserInfo()
    }
}

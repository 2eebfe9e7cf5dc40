/*
 * Drives the login screen: taps on the logo count toward unlocking the two login buttons, which
 * then start either an account-login screen or a quick login through the view model. Both paths
 * end in loginSuccess, which starts the socket client and then opens the main screen, first asking
 * for a language through a chooser screen when the stored user info has none.
 */
package com.bririro.onechat.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.toast
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.click
import com.valralix.base.utils.immerseStatus
import com.valralix.base.utils.register
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.Language
import com.bririro.onechat.model.User
import com.bririro.onechat.socket.SocketClientManager
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.view.webView.WebViewActivity
import com.dallavia.onechat.databinding.ActivityLoginBinding

class LoginActivity : BaseVmActivity<LoginViewModel, ActivityLoginBinding>() {
    private var countDownTimer: CountDownTimer? = null
    /**
     * Counts logo taps; both login buttons compare it with 5.
     */
    private var num = 0


    /**
     * Registered as a field initializer, so it exists before the activity starts; a null user
     * coming back is ignored by handleAccountResult.
     */
    private val accountLoginLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(AccountLoginActivity.AccountLoginLauncher()) {
            handleAccountResult(it)
        }

    private fun handleAccountResult(user: User?) = user?.let { loginSuccess(it) }

    /**
     * The language check reads UserManager.userInfo, not the passed user; a null userInfo or a
     * null or empty lang both count as missing.
     */
    private fun loginSuccess(user: User) {

        SocketClientManager.init(YApp.application)
        val userInfo = UserManager.userInfo
        if (userInfo?.lang.isNullOrEmpty()) {
            // If the chooser returns no language, handleLanguageResult does nothing and the user
            // stays on this screen.
            register(
                ChooseLanguageActivity.ChooseLanguageLauncher()
            ) { handleLanguageResult(it) }.launch("Start")

        } else {
            startActivity(Intent(this, MainActivity::class.java).apply {
                putExtras(bundleOf())
            })
            // Finishing removes the login screen from the back stack, so pressing back on the main
            // screen does not return here.
            finish()

        }
    }

    private fun handleLanguageResult(language: Language?) {
        language?.let {
            startActivity(Intent(this, MainActivity::class.java).apply {
                putExtras(bundleOf())
            })

            finish()
        }
    }


    override fun init(savedInstanceState: Bundle?) {

        // Five taps on the logo unlock the login buttons when UserManager.isChina
        vb.ivLogo.click {
            if (countDownTimer == null) {
                countDownTimer = object : CountDownTimer(5000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {

                    }
                }
            }
            num++
            if (num == 5) {
                toast("Success")
            }
        }
        vb.btnToLogin.click {
            if (UserManager.isChina && num < 5) {
                return@click
            }

            accountLoginLauncher.launch(Unit)
        }

        var lastTime: Long = 0
        vb.btnQuickStart.click {
            // When UserManager.isChina, both login buttons do nothing until num reaches 5. num
            // is never reset here, so the unlock lasts as long as this activity.
            if (UserManager.isChina && num < 5) {
                return@click
            }

            val currentTimeMillis = System.currentTimeMillis()
            // Taps within 5000 ms of the last accepted one are dropped, e.g. taps at 0 ms and 3000
            // ms give one quickLogin call; lastTime starts at 0, so the first tap passes.
            if (currentTimeMillis - lastTime < 5000L) {
                return@click
            }
            lastTime = System.currentTimeMillis()

            viewModel.quickLogin()
        }

        vb.tvPrivacy.clickAnim {

            WebViewActivity.start(
                this,
                "https://video.chatapp.example/protocols/pro/privacy.html"
            )
        }

        vb.tvUserAgreement.click {
            WebViewActivity.start(
                this,
                "https://video.chatapp.example/protocols/pro/agreement.html"
            )
        }
    }

    override fun observe() {
        super.observe()
        // Each result from quickLogin goes through the same loginSuccess path as the account-login
        // screen.
        viewModel.loginResultLiveData.observe(this) {

            loginSuccess(it)
        }
    }

    override fun beforeInit() {
        immerseStatus(this, false)
    }


}

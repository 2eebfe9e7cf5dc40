/*
 * Account-and-password login screen that hands the logged-in User back to its caller. Both fields
 * feed refreshButtonStatus, which swaps their icons and enables login only when both hold text.
 * The button passes the raw text to LoginViewModel.login, and observe finishes the activity with
 * the result once loginResultLiveData emits. AccountLoginLauncher is the matching contract: it
 * starts the screen with no input and reads the User back.
 */
package com.bririro.onechat.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContract
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.finishWithResult
import com.valralix.base.utils.click
import com.bririro.onechat.model.User
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityAccountLoginBinding

class AccountLoginActivity : BaseVmActivity<LoginViewModel, ActivityAccountLoginBinding>() {

    private fun initView() {
        vb.etAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, deletions included, so the button state tracks both
                // fields live.
                refreshButtonStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        vb.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshButtonStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        //登录账号
        vb.btnLogin.click {
            // Text is passed as typed, without trimming.
            viewModel.login(vb.etAccount.text.toString(), vb.etPassword.text.toString())
        }
        //快速开始
        vb.tvQuickStart.click {
            // Leaves through the back dispatcher, so the launcher receives no User unless a result
            // was set.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    //检查按钮状态
    private fun refreshButtonStatus(){
        vb.ivAccount.setImageResource(if(vb.etAccount.text.isNullOrEmpty()) R.drawable.ic_account else R.drawable.ic_account_focus)
        vb.ivPassword.setImageResource(if(vb.etPassword.text.isNullOrEmpty()) R.drawable.ic_password else R.drawable.ic_password_focus)
        vb.btnLogin.isEnabled = vb.etAccount.text.isNotEmpty() && vb.etPassword.text.isNotEmpty()
    }

    /**
     * refreshButtonStatus is not called here, so icons and button start in the state the layout
     * defines until the first edit.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun observe() {
        super.observe()
        viewModel.loginResultLiveData.observe(this){
            // The "User" key must match the one parseResult reads.
            finishWithResult(this, "User" to it)
        }
    }

    class AccountLoginLauncher : ActivityResultContract<Unit, User?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, AccountLoginActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): User? {
            // A cancelled finish or a missing intent yields null.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getParcelableExtra("User")
            }
            return null
        }
    }
}

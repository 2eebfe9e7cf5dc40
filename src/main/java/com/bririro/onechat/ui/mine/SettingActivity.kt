/*
 * Settings screen whose two rows only open confirmation dialogs: one to log out and one to delete
 * the account. As in the other screens, the status bar is made immersive in beforeInit and the top
 * bar is fitted to it in init.
 */
package com.bririro.onechat.ui.mine

import android.annotation.SuppressLint
import android.os.Bundle
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.utils.click
import com.valralix.base.utils.immerseStatus
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.DeleteAccountDialog
import com.bririro.onechat.view.LogOutDialog
import com.dallavia.onechat.databinding.ActivitySettingBinding

class SettingActivity : BaseVmActivity<BaseViewModel,ActivitySettingBinding>() {

    override fun beforeInit() {
        immerseStatus(true)
    }

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        vb.run {
            topBar.fitStatusBar()

            llLogout.click {
                LogOutDialog.show(this@SettingActivity)
            }

            // The dialog receives this activity, and the account deletion itself happens outside
            // this screen.
            llDelete.click {
                DeleteAccountDialog.show(this@SettingActivity)
            }
        }
    }

}

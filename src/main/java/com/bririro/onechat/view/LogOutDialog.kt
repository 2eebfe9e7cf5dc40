/*
 * Asks the user to confirm logging out in a centered popup that a back press or an outside tap can
 * also close. Cancel dismisses it, while Logout calls UserManager.logout() and leaves the popup
 * open.
 */
package com.bririro.onechat.view

import android.content.Context
import com.valralix.base.utils.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.base.UserManager
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogLogoutBinding

class LogOutDialog(context: Context) : CenterPopupView(context) {
    private lateinit var vb: DialogLogoutBinding
    override fun onCreate() {
        super.onCreate()

        vb = DialogLogoutBinding.bind(popupImplView)
        // Cancel only closes the popup and changes no state.
        vb.tvCancel.click{
            dismiss()
        }

        vb.tvLogout.click{
            UserManager.logout()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_logout
    }
    companion object{
        fun show(context: Context){
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(LogOutDialog(context))
                .show()
        }
    }
}

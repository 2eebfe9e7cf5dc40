/*
 * Centered popup that asks the user to confirm removing their account. Cancel only dismisses it,
 * while delete builds a user API client from the shared retrofit instance and sends the stored app
 * and user ids from a coroutine on the view's lifecycle scope.
 */
package com.bririro.onechat.view

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.valralix.base.utils.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogDeleteAccountBinding
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi
import kotlinx.coroutines.launch

class DeleteAccountDialog(context: Context) : CenterPopupView(context) {

    private lateinit var vb: DialogDeleteAccountBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_delete_account

    companion object {
        /**
         * A back press or a tap outside the popup also closes it without deleting anything.
         */
        fun show(context: Context) {
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(DeleteAccountDialog(context))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // vb is lateinit and is only assigned here, so nothing may read it before onCreate runs.
        vb = DialogDeleteAccountBinding.bind(popupImplView)
        vb.tvCancel.click {
            dismiss()
        }
        vb.tvDelete.click {
            lifecycleScope.launch {
                // Any exception from the request or from logout is shown as a toast, and the dialog
                // stays open.
                runCatching {
                    val userApi = HttpClient.retrofit.create(UserApi::class.java)
                    // When no user info is stored, both ids are null and are passed to the request
                    // as null.
                    val appId = UserManager.userInfo?.appId
                    val userId = UserManager.userInfo?.userId
                    // If deleteAccount or unwrap throws, the logout below is skipped and the
                    // exception goes to onFailure.
                    userApi.deleteAccount(appId, userId).unwrap()
                    // Logout runs only if the server answered the delete with success.
                    UserManager.logout()
                }.onFailure {
                    Toast.makeText(context, it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

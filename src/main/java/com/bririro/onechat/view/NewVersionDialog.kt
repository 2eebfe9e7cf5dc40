/*
 * Shows an update prompt that names the new version and opens the app's store page when the update
 * button is tapped. Back press and outside touches are disabled. For a forced update the close
 * icon is also hidden, so the dialog offers no way to dismiss it.
 */
package com.bririro.onechat.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.valralix.base.utils.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.bririro.onechat.model.Version
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogNewVersionBinding

class NewVersionDialog(context: Context, private val version: Version) : CenterPopupView(context) {
    private lateinit var vb: DialogNewVersionBinding

    companion object {
        fun show(context: Context, version: Version) {
            val builder = XPopup.Builder(context)
            builder.dismissOnBackPressed(false)
            builder.isDestroyOnDismiss(true)
            builder.dismissOnTouchOutside(false)
            // Setting popupInfo from the builder applies the dismissal options above to this view.
            val view: BasePopupView = NewVersionDialog(context = context, version = version)
            view.popupInfo = builder.popupInfo
            view.show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_version
    }

    override fun onCreate() {
        super.onCreate()
        vb = DialogNewVersionBinding.bind(popupImplView)
        vb.tvNewVersion.text = version.getVersionDisplay()
        // Hiding the close icon removes the only dismiss call in this class, since tapping update
        // does not close the dialog.
        vb.ivClose.visibility = if (version.isForceUpdate()) View.GONE else View.VISIBLE
        vb.ivClose.click {
            dismiss()
        }
        vb.btnUpdated.click {
            // The market: link is tried first. If starting it throws, for example because no app
            // handles that scheme, the same intent is retried with the web store address.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=${context.packageName}")
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                intent.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                context.startActivity(intent)
            }
        }
    }
}

/*
 * Shows a small white bubble popup beside an anchor view for reporting or blocking the user or
 * conversation given by id. The companion show builds the XPopup settings and hands them to a new
 * dialog, and onCreate binds the layout and wires both buttons. Blocking deletes the conversation,
 * records the id with UserManager and emits an action map through IMUtils.messageHashMap.
 * Reporting opens ReportActivity and also blocks if it returns OK with deleteChat set, after which
 * the host activity is finished unless it is exactly MainActivity.
 */
package com.bririro.onechat.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import com.valralix.base.utils.getDp
import com.valralix.base.utils.register
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PopupInfo
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.message.report.ReportActivity
import com.bririro.onechat.utils.IMUtils
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogReportBlockBinding
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class ReportBlockDialog(
    private val activity: ComponentActivity,
    private val id: Int,
) :
    BubbleAttachPopupView(activity) {

    private lateinit var vb: DialogReportBlockBinding

    override fun onCreate() {
        super.onCreate()
        vb = DialogReportBlockBinding.bind(popupImplView)
        setBubbleBgColor(Color.WHITE)
        setBubbleShadowColor(Color.parseColor("#D9D9D9"))
        setBubbleShadowSize(5)
        vb.btnReport.click {
            report(id)
            // The popup closes at once, but the report result callback uses only the activity and
            // id fields, so it still runs after the popup is destroyed on dismiss.
            dismiss()
        }
        vb.btnBlock.click {
            block(id)
            toast(activity.getString(R.string.block_successfully))
            // This compares the exact runtime class, so a subclass of MainActivity would still be
            // finished.
            if (activity.javaClass != MainActivity::class.java) activity.finish()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_report_block

    companion object {

        fun show(activity: ComponentActivity, id: Int, anchor: View) {

            val builder = XPopup.Builder(activity)
            builder.dismissOnTouchOutside(true)
            builder.dismissOnBackPressed(true)
            builder.isDestroyOnDismiss(true)
            builder.popupInfo.apply {
                // attach the bubble to the anchor view
                atView = anchor
                hasShadowBg = false
                isRequestFocus = false
            }
            builder.isViewMode(true)
            builder.popupInfo.apply {
                maxWidth = 160.getDp()
                borderRadius = 16.getDp().toFloat()
            }

            val dialog = ReportBlockDialog(activity, id).apply {
                this.popupInfo = builder.popupInfo
            }
            dialog.show()
        }
    }

    private fun block(id: Int) {
        // The conversation and the block list are updated synchronously, while the event is
        // emitted in YApp.globalScope, so its emission does not depend on this popup's lifetime.
        // For id 42 the map holds key=action_block_user and key_block_id="42".
        IMUtils.deleteConversation(id)
        UserManager.addBlockId(id)
        YApp.globalScope.launch {
            val hashMap = HashMap<String, String>()
            hashMap["key"] = "action_block_user"
            hashMap["key_block_id"] = id.toString()
            IMUtils.messageHashMap.emit(hashMap)
        }
    }

    private fun report(id: Int) {
        // A new launcher is registered on each report click. Its callback blocks only when
        // ReportActivity returns RESULT_OK with deleteChat true, and a missing result intent or
        // extra counts as false.
        val cRegisterForActivityResult = activity.register(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val deleteChat = result.data?.getBooleanExtra("deleteChat", false) ?: false
                if (deleteChat) {
                    block(id)
                    if (activity.javaClass != MainActivity::class.java) activity.finish()
                }
            }
        }

        val intent = Intent(activity, ReportActivity::class.java).apply {
            putExtra("id", id)
        }
        cRegisterForActivityResult.launch(intent)
    }
}

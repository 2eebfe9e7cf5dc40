/*
 * Shows a centered popup confirming a coin charge, with the added amount written as "+ N". Its
 * continue button runs the caller's callback and then closes the popup. The companion show sets
 * XPopup options that ignore back presses and touches outside the popup, so the user leaves
 * through the continue button. Creating the view also starts a coroutine that reloads the pay
 * channel list.
 */
package com.bririro.onechat.ui.pay

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.valralix.base.utils.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogCoinChargeSuccessBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class CoinChargeSuccessDialog(context: Context, private val coinCount:Int,
                              private val onContinue:()->Unit
): CenterPopupView(context) {

    private lateinit var vb: DialogCoinChargeSuccessBinding

    override fun onCreate() {
        // popupImplView holds the inflated dialog_coin_charge_success layout, so the binding has
        // to be made here before any of its views are used.
        vb = DialogCoinChargeSuccessBinding.bind(popupImplView)
        vb.tvCoinCount.text = "+ $coinCount"

        vb.btnContinue.click {
            // The callback is called while the popup is still showing, before dismiss() starts
            // closing it.
            onContinue()
            dismiss()
        }
        // Refreshes DataHandler.payChannelLists while the dialog is open. A failed config request
        // is dropped by the handler.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            queryAppPayChannel()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coin_charge_success
    }

    companion object {
        fun show(context: Context, coinCount: Int, onContinue: () -> Unit) {
            val builder = XPopup.Builder(context)
                .apply {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)
                    // The view is torn down once dismissed, and each call to show builds a new
                    // instance.
                    isDestroyOnDismiss(true)
                }
            // the builder's popup options are attached to the dialog directly
            val view: BasePopupView = CoinChargeSuccessDialog(context, coinCount, onContinue)
            view.popupInfo = builder.popupInfo
            view.show()
        }
    }



}

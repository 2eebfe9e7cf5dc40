/*
 * Bottom popup that shows a fixed layout as a non-blocking overlay. The builder turns off
 * back-press and outside-touch dismissal, lets touches pass through to the screen behind, removes
 * the shadow and blur backgrounds and disables dragging.
 */
package com.bririro.onechat.view

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.dallavia.onechat.R

class FreeCallUseView(context: Context ):BottomPopupView(context){

    override fun getImplLayoutId(): Int = R.layout.view_free_call_use

    companion object{
        fun show(context: Context): FreeCallUseView {
            val builder = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
            // further popup options set on the builder's popup info
            builder.popupInfo.isTouchThrough = true
            builder.popupInfo.isCenterHorizontal = true
            builder.isViewMode(true)
            builder.isViewMode(true)
            builder.popupInfo.hasShadowBg = false
            builder.popupInfo.enableDrag = false
            val info = builder
                .hasBlurBg(false)
                .asCustom(FreeCallUseView(context)).show()
            // show returns the same instance that was given to asCustom, so the cast holds and the
            // caller can dismiss the popup later.
            return info as FreeCallUseView
        }
    }

}

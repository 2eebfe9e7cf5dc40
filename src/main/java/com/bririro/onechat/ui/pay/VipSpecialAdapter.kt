/*
 * Binds each subscription plan row. The dialog holds the current selection in checkedPayConfig,
 * and each row reads it on every bind to set its background and checkbox, so the dialog must call
 * notifyDataSetChanged after the selection changes.
 */
package com.bririro.onechat.ui.pay

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bririro.onechat.model.PayConfig
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ItemVipTypeSpecialBinding

class VipSpecialAdapter(var dialog: VipSpecialDialog, layoutResId: Int) :
    BaseQuickAdapter<PayConfig, BaseDataBindingHolder<ItemVipTypeSpecialBinding>>(
        layoutResId,
        null
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemVipTypeSpecialBinding>,
        item: PayConfig
    ) {
        val chk = holder.dataBinding ?: return
        chk.root.setBackgroundResource(
            if (dialog.checkedPayConfig == item) R.drawable.bg_vip_checked else R.drawable.bg_vip_unchecked
        )
        chk.chk.isChecked = dialog.checkedPayConfig == item
        chk.tvName.text = item.name
        chk.tvPrice.text = "${item.title}"
        // The amount is the first character of title followed by price, so title "¥ month" with
        // price 30 shows "¥30".
        chk.tvAmount.text = "${item.title?.first()}${item.price}"
    }

}

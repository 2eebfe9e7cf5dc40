/*
 * Binds each Angel into an item_angels card for a list that supports load-more paging. convert
 * combines the item with global UserManager flags (isVip, isRobotSpecial, onlyVip, linkCardNum)
 * and the free-card price from LinkUtils, so the same item can render differently for different
 * users. Cover image, name, online badge, price row, video icon and bottom background are each set
 * on every bind.
 */
package com.bririro.onechat.ui.home.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valralix.base.ktx.loadImage
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Angel
import com.bririro.onechat.utils.LinkUtils
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ItemAngelsBinding
import com.valralix.base.utils.dp

class HomeAngelAdapter(var fromRecList: Boolean) : BaseQuickAdapter<Angel, BaseDataBindingHolder<ItemAngelsBinding>>(
    R.layout.item_angels, null
), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemAngelsBinding>, item: Angel) {
        holder.dataBinding?.run {

            if(fromRecList){
                // In recommendation-list mode the card gets a fixed 162dp width and wraps its
                // height; otherwise the layout's own params are left untouched.
                con.layoutParams = ViewGroup.LayoutParams(162.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // Falls back to headImg when cover is null or empty.
            if (!item.cover.isNullOrEmpty()) {
                ivCover.loadImage(context = context, url = item.cover)
            } else {
                ivCover.loadImage(context = context, url = item.headImg)
            }

            // No space after the comma, e.g. "Mia" and 23 give "Mia,23".
            tvNameAge.text = item.nickName+","+item.age

            //特殊机器人、vip用户 才显示这些信息
            if(UserManager.isVip || UserManager.isRobotSpecial){
            } else {
                // Writes to the model object held in the adapter's data, so the reset persists
                // beyond this bind and is in place before statusDesc and statusIcon are read
                // below.
                item.status = 0
            }

            tvOnlineStatus.text = item.statusDesc
            // The badge is hidden whenever statusDesc is empty.
            tvOnlineStatus.visibility = if(item.statusDesc.isNotEmpty()) View.VISIBLE else View.GONE
            // Passing 0 for the other sides leaves only a start icon.
            tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(item.statusIcon,0,0,0)

            if (com.bririro.onechat.base.UserManager.isVip) {
                tvPrice.text = item.price.toString()
                llPrice.visibility = View.VISIBLE

                if(UserManager.onlyVip){
                    // For onlyVip users the vipPrice replaces the price just written.
                    tvPrice.text = item.vipPrice.toString()
                }

            } else {
                llPrice.visibility = View.GONE
            }

            // Example: with one link card and a free-card price of 60, an item priced 60 gets the
            // free-video icon and background, while one priced 61 does not.
            if(UserManager.linkCardNum > 0 && item.price <= LinkUtils.getFreeCardLinkPrice()){
                ivVideo.setImageResource(R.drawable.iv_free_video)
                viewBottom.setBackgroundResource(R.drawable.shape_bg_item_005112)
            } else {
                viewBottom.setBackgroundResource(R.drawable.shape_bg_item_2b004c)
                ivVideo.setImageResource(R.drawable.iv_angel_video)
            }

            // onlyVip gives the price row its own background and shows the crown; otherwise the
            // row is transparent and the crown hidden.
            if(UserManager.onlyVip){
                llPrice.setBackgroundResource(R.drawable.shape_8b4b00)
                vipGuan.visibility=View.VISIBLE
            } else {
                llPrice.setBackgroundColor(context.resources.getColor(R.color.color_trans))
                vipGuan.visibility=View.GONE
            }

        }
    }

}

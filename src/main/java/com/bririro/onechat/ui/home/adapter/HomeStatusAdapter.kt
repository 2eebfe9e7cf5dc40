/*
 * Shows each HomeStatus as an item_video cell by loading its headImg into the cover image; nothing
 * else is bound.
 */
package com.bririro.onechat.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valralix.base.ktx.loadImage
import com.bririro.onechat.model.HomeStatus
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ItemVideoBinding

class HomeStatusAdapter : BaseQuickAdapter<HomeStatus, BaseDataBindingHolder<ItemVideoBinding>>(
    R.layout.item_video, null
) {

    override fun convert(holder: BaseDataBindingHolder<ItemVideoBinding>, item: HomeStatus) {
        // If the holder has no binding, the cell is left unchanged.
        holder.dataBinding?.run {
            ivCover?.loadImage(context = context, url = item.headImg)
        }
    }

}

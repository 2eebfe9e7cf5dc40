/*
 * Shows a match's messages as list rows, filling each item_video_message row from one Match.Msg.
 */
package com.bririro.onechat.ui.match.result

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bririro.onechat.model.Match
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ItemVideoMessageBinding

class MatchMessageAdapter(private val match: Match?) :
    BaseQuickAdapter<Match.Msg, BaseDataBindingHolder<ItemVideoMessageBinding>>(R.layout.item_video_message) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemVideoMessageBinding>,
        item: Match.Msg
    ) {
        holder.dataBinding?.apply {
            // Every row shows the same nickname, taken from the match given to the constructor; a
            // null match leaves it null.
            tvNick.text = match?.linkName
            tvMessage.text = item.content
        }
    }
}

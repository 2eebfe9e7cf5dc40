/*
 * Binds each Game to a row: the cover loads from picUrl with the GameFragment as lifecycle owner,
 * and a tap on the cover passes the Game to that fragment's startGame.
 */
package com.bririro.onechat.ui.game

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.clickAnim
import com.bririro.onechat.model.Game
import com.dallavia.onechat.databinding.ItemGameBinding

class GameAdapter(private val fragment: GameFragment,
                  @LayoutRes layoutResId: Int ) :
    BaseQuickAdapter<Game, BaseDataBindingHolder<ItemGameBinding>>(layoutResId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemGameBinding>,
        item: Game
    ) {
        holder.dataBinding?.ivCover?.loadImage(fragment, url = item.picUrl)
        // The listener is set again on every bind, so a recycled row opens the Game it currently
        // shows.
        holder.dataBinding?.ivCover?.clickAnim {
            fragment.startGame(item)
        }
    }
}

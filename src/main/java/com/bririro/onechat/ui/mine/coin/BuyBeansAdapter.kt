/*
 * Renders the buy options as a list with two row layouts. The adapter registers item type 1 with
 * the plain coin layout and type 3 with the VIP layout. convert then fills each row according to
 * the PayConfig's itemType: type 1 rows get fixed colours and a background, and type 3 rows show a
 * short price and the award value.
 */
package com.bririro.onechat.ui.mine.coin

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bririro.onechat.model.PayConfig
import com.dallavia.onechat.R

class BuyBeansAdapter(data: MutableList<PayConfig>?) : BaseMultiItemQuickAdapter<PayConfig, BaseViewHolder>(data) {
    init {
        // Only item types 3 and 1 have a layout registered here.
        addItemType(3, R.layout.item_my_coin_vip)
        addItemType(1, R.layout.item_my_coin)
    }

    override fun convert(holder: BaseViewHolder, item: PayConfig) {

        when (item.itemType) {
            1 -> {
                val coin = holder.getView<TextView>(R.id.tv_coin_count)
                val price = holder.getView<TextView>(R.id.tv_price)
                val coinMain = holder.getView<View>(R.id.con_parent)
                val day = holder.getView<TextView>(R.id.tv_vip_days)

                coin.text = item.itemCount.toString()
                // The title goes directly before the price, so a title of "$" and a price of 9.99
                // read "$9.99".
                price.text = "${item.title}${item.price}"

                coinMain.setBackgroundResource(R.drawable.bg_rectangle_text_100_r10)
                coin.setTextColor(ContextCompat.getColor(context, R.color.text_900))
                price.setTextColor(ContextCompat.getColor(context, R.color.text_900))
                day.setTextColor(ContextCompat.getColor(context, R.color.text_900))
                if (item.awardValue > 0) {
                    day.setVisibility(View.GONE)
                    day.text = "+ " + item.awardValue + " days Vip "

                } else {
                    day.setVisibility(View.GONE)
                }
            }

            3 -> {

                val coin = holder.getView<TextView>(R.id.tv_coin_count)
                val price = holder.getView<TextView>(R.id.tv_price)
                val coinMain = holder.getView<View>(R.id.con_parent)
                val day = holder.getView<TextView>(R.id.tv_vip_days)


                coin.text = item.itemCount.toString()


                // Only the first character of the title is kept, so a non-null title must hold at
                // least one character. A null title turns into the text "null" through String?
                // concatenation.
                price.text = item.title?.substring(0, 1) + item.price
                // The coin view ends up showing "+" followed by awardValue, for example "+30".
                coin.text = "+" + item.awardValue
            }
        }
    }

}

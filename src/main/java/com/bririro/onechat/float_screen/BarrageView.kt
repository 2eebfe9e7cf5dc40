/*
 * Builds the banner content for a ComFloatBean. It inflates the barrage layout, renders the HTML
 * description with small inline images and loads the image URL. A tap on the whole row opens a
 * matching game page in a web view. A missing extraInfo or description triggers inVisible(), while
 * the text and image loads still run with an empty string and a null URL.
 */
package com.bririro.onechat.float_screen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valralix.base.ktx.loadImage
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.utils.AppConfigUtil
import com.bririro.onechat.view.webView.WebViewActivity
import com.dallavia.onechat.R
import com.blankj.utilcode.util.SizeUtils

class BarrageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Used by BarrageFloat; the JvmOverloads constructor serves XML inflation and leaves the view
     * empty.
     */
    constructor(context: Context, bean: ComFloatBean) : this(context) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.room_barrage_layout, null)
        if (bean.extraInfo != null) {
            if (bean.extraInfo!!.barrageDesc == null) {
                inVisible()
            }
        } else {
            inVisible()
        }
        addView(contentView)
        val barrage_go = contentView.findViewById<ImageView>(R.id.barrage_go)
        val barrage_image = contentView.findViewById<ImageView>(R.id.barrage_image)
        val barrage_text = contentView.findViewById<TextView>(R.id.barrage_text)
        // Inline images in the HTML get a placeholder and a 16dp size, and a null description
        // renders as an empty string.
        EasyImageGetter.create()
            .setPlaceHolder(R.drawable.iv_logo_square)
            .setSize(SizeUtils.dp2px(16f)).loadHtml(bean.extraInfo?.barrageDesc ?: "", barrage_text)
        // Selecting the TextView lets a marquee ellipsize, if the layout sets one, scroll the
        // text.
        barrage_text.isSelected = true
        barrage_image.loadImage(
            context = context,
            url = bean.extraInfo?.barrageImageUrl
        )
        if (checkGo(bean)) {
            barrage_go.visible()
            // The listener sits on the whole rel_parent row, not only on the arrow image.
            contentView.findViewById<View>(R.id.rel_parent).setOnClickListener {
                onGoClick(bean, context, it)
            }
        } else {
            barrage_go.gone()
        }
    }

    /**
     * 是否显示跳转按钮
     */
    private fun checkGo(comFloatBean: ComFloatBean): Boolean {
        return true
    }


    companion object {


        /**
         * 点击事件
         */
        private fun onGoClick(bean: ComFloatBean, context: Context, view: View) {
            // A gameType of 0 means the tap does nothing.
            if (bean.gameType != 0) {
                val gameData =
                    AppConfigUtil.getAppConfigByKey("url_game_list")
                // Parses the "url_game_list" config JSON into game entries and opens the first one
                // whose subCategory equals gameType; if none matches, nothing opens.
                val games = JsonUtil.json2List(gameData, GameInfoListBean::class.java)
                games.forEach { gameBean ->
                    if (bean.gameType == gameBean.subCategory) {
                        val url =
                            "${gameBean.gameUrl}?appId=${RequestConst.PACKAGE_APP_ID}&userId=${UserManager.userId}&token=${UserManager.token}"
                        WebViewActivity.start(context, url)
                        return
                    }
                }
            }
        }
    }
}

package com.bririro.onechat.float_screen

import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Shows HTML in a TextView with its <img> images loaded by Glide. Each image shows the
 * placeholder until it has loaded, both at size x size pixels.
 */
class EasyImageGetter private constructor() {
    @DrawableRes
    private var placeHolder = 0
    private var size = 0

    fun setPlaceHolder(@DrawableRes placeHolder: Int): EasyImageGetter {
        this.placeHolder = placeHolder
        return this
    }

    fun setSize(size: Int): EasyImageGetter {
        this.size = size
        return this
    }

    fun loadHtml(html: String, textView: TextView) {
        textView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, { source ->
            val drawable = LevelListDrawable()
            if (placeHolder != 0) {
                ContextCompat.getDrawable(textView.context, placeHolder)?.let { drawable.addLevel(0, 0, it) }
            }
            drawable.setBounds(0, 0, size, size)
            val targetSize = if (size > 0) size else Target.SIZE_ORIGINAL
            Glide.with(textView).load(source).into(object : CustomTarget<Drawable>(targetSize, targetSize) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    drawable.addLevel(1, 1, resource)
                    drawable.setBounds(0, 0, size, size)
                    drawable.level = 1
                    // Setting the text again makes the TextView measure and draw the new picture.
                    textView.text = textView.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
            drawable
        }, null)
    }

    companion object {
        fun create(): EasyImageGetter = EasyImageGetter()
    }
}

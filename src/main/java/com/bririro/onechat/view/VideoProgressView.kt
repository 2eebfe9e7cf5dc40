/*
 * Draws a horizontal progress bar whose width is a percentage of this view's width, updated
 * whenever progress is assigned.
 */
package com.bririro.onechat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valralix.base.utils.dp
import com.dallavia.onechat.databinding.ViewVideoProgressBinding

/**
 * 自定义的视频进度条控件
 */
class VideoProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    // 绑定视图的 ViewBinding
    private val vb = ViewVideoProgressBinding.inflate(LayoutInflater.from(context), this)

    // 进度值，按百分比计算
    var progress = 0
        set(value) {
            field = value
            // 根据进度值设置进度条的可见性与宽度
            vb.vProgress.isVisible = value > 0
            // Posting defers the resize until after layout, so width has been measured; for
            // example, a width of 300 px and progress 33 give 300*33/100 = 99 px, with a height of
            // 4.dp.
            vb.vProgress.post {
                updateProgressWidth(this, value)
            }
        }

    // 根据进度更新进度条宽度
    private fun updateProgressWidth(view: VideoProgressView, percent: Int) {
        // 设置进度条的宽度，基于父视图的宽度和当前进度百分比
        vb.vProgress.layoutParams =
            LayoutParams(view.width * percent / 100, 4.dp)
    }
}

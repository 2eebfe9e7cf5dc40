/*
 * Builds a title bar whose back icon, left text, center text, action button and more icon are set
 * from XML attributes in init and later from code through the setters. Attribute texts hide their
 * view when null or empty, while the setters always show theirs. When set from code, the action
 * button and the more icon replace each other, and a tap on the left text is forwarded to the back
 * icon.
 */
package com.bririro.onechat.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valralix.base.utils.click
import com.valralix.base.utils.clickAnim
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ViewTopBarBinding

/**
 * 自定义的标题栏控件，包含一个左侧文本、中间文本、按钮和更多图标
 */
class TopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before init, so the bound views already exist when the attributes
     * are applied.
     */
    private val vb = ViewTopBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // 初始化布局属性，通过自定义属性设置控件的文本、按钮状态等
        context.theme.obtainStyledAttributes(attrs, R.styleable.TopBar, defStyleAttr, 0).apply {
            // 解析 TopBar 的左文本
            val leftText = getString(R.styleable.TopBar_left_text)
            val centerText = getString(R.styleable.TopBar_center_text)
            val actionText = getString(R.styleable.TopBar_action)
            val showMore = getBoolean(R.styleable.TopBar_show_more, false)
            // Every value is copied into a local first because the TypedArray must not be read
            // after recycle.
            recycle()

            vb.tvLeft.isVisible = !leftText.isNullOrEmpty()
            vb.tvLeft.text = leftText

            vb.tvCenter.isVisible = !centerText.isNullOrEmpty()
            vb.tvCenter.text = centerText

            vb.btnAction.isVisible = !actionText.isNullOrEmpty()
            vb.btnAction.text = actionText

            vb.ivMore.isVisible = showMore

            // 返回按钮点击事件
            vb.ivBack.setOnClickListener {
                onBackClick(context, it)
            }
            // 左边文本点击事件
            vb.tvLeft.setOnClickListener {
                onLeftTextClick(it)
            }
        }
    }

    // 设置左侧文本
    fun setLeftText(text: String?) {
        // Unlike the attribute path, this shows the view even for null or empty text.
        vb.tvLeft.isVisible = true
        vb.tvLeft.text = text
    }

    // 设置中间文本
    fun setCenterText(text: String?) {
        vb.tvCenter.isVisible = true
        vb.tvCenter.text = text
    }

    // 更多图标的点击事件
    fun setMoreClick(onClick: () -> Unit) {
        vb.ivMore.isVisible = true
        // Showing the more icon hides the action button, and setActionClick does the reverse, so
        // the most recent of these setters decides which one is visible.
        vb.btnAction.isVisible = false
        clickAnim(vb.ivMore) {
            onClick.invoke()
        }
    }

    // 按钮点击事件，设置按钮文本并监听点击
    fun setActionClick(action: String, onClick: () -> Unit) {
        vb.btnAction.isVisible = true
        vb.btnAction.text = action
        vb.ivMore.isVisible = false
        vb.btnAction.click {
            onClick.invoke()
        }
    }

    // 按钮点击事件，仅设置按钮的点击监听
    fun setActionClick(onClick: () -> Unit) {
        vb.btnAction.isVisible = true
        vb.ivMore.isVisible = false
        vb.btnAction.click {
            onClick.invoke()
        }
    }

    // 返回按钮点击事件
    private fun onBackClick(context: Context, view: View) {
        // Only an Activity context is handled; with any other context the tap does nothing.
        if (context is Activity) {
            context.onBackPressed()
        }
    }

    // 左侧文本点击事件
    private fun onLeftTextClick(view: View) {
        // Routing through performClick runs the back icon's own listener, so both controls share
        // one back behaviour.
        vb.ivBack.performClick()
    }

}

/*
 * Provides the white-styled variant of TopBar: it inflates ViewTopBarWhiteBinding but reads the
 * same R.styleable.TopBar attributes, so left_text, center_text, action and show_more work the
 * same way on both bars. Init applies those attributes once, and the setters then override them at
 * runtime. Taps on the back icon and the left text share one path that ends in onBackPressed when
 * the context is an Activity. Enabling either the action button or the more icon hides the other.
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
import com.dallavia.onechat.databinding.ViewTopBarWhiteBinding

/**
 * 自定义的白色主题标题栏控件，包含一个左侧文本、中间文本、按钮和更多图标
 */
class TopBarWhite @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated as a property so the views exist before init runs.
     */
    private val vb = ViewTopBarWhiteBinding.inflate(LayoutInflater.from(context), this)

    init {
        // 初始化布局属性，通过自定义属性设置控件的文本、按钮状态等
        context.theme.obtainStyledAttributes(attrs, R.styleable.TopBar, defStyleAttr, 0).apply {
            // 解析 TopBar 的各个属性：左侧文本、中间文本、按钮文本、更多图标的显示
            val leftText = getString(R.styleable.TopBar_left_text)
            val centerText = getString(R.styleable.TopBar_center_text)
            val actionText = getString(R.styleable.TopBar_action)
            val showMore = getBoolean(R.styleable.TopBar_show_more, false)
            // Recycle comes after all four reads, because the TypedArray may not be read
            // afterwards.
            recycle()

            // 设置左侧文本的可见性和内容
            vb.tvLeft.isVisible = !leftText.isNullOrEmpty()
            vb.tvLeft.text = leftText

            // 设置中间文本的可见性和内容
            vb.tvCenter.isVisible = !centerText.isNullOrEmpty()
            vb.tvCenter.text = centerText

            // 设置按钮的可见性和文本
            vb.btnAction.isVisible = !actionText.isNullOrEmpty()
            vb.btnAction.text = actionText

            // 设置更多图标的可见性
            vb.ivMore.isVisible = showMore

            // 返回按钮点击事件（当用户点击返回按钮时执行）
            vb.ivBack.setOnClickListener {
                // The context captured here is the constructor's, so the Activity check depends on
                // the context the bar was created with.
                onBackClick(context, it)
            }
            // 左侧文本点击事件
            vb.tvLeft.setOnClickListener {
                onLeftTextClick(it)
            }
        }
    }

    // 返回按钮点击事件
    private fun onBackClick(context: Context, view: View) {
        // 判断是否为 Activity，若是则返回到上一个界面
        if (context is Activity) {
            context.onBackPressed()
        }
    }

    // 左侧文本点击事件
    private fun onLeftTextClick(view: View) {
        // A tap on the left text is replayed on the back icon rather than calling onBackClick
        // directly, so it also goes through the back icon's listener.
        vb.ivBack.performClick()
    }

    // 设置左侧文本的内容
    fun setLeftText(text: String?) {
        vb.tvLeft.isVisible = true
        vb.tvLeft.text = text
    }

    // 设置中间文本的内容
    fun setCenterText(text: String?) {
        vb.tvCenter.isVisible = true
        vb.tvCenter.text = text
    }

    // 更多图标的点击事件，显示更多图标并隐藏按钮
    fun setMoreClick(onClick: () -> Unit) {
        vb.ivMore.isVisible = true
        vb.btnAction.isVisible = false
        clickAnim(vb.ivMore) {
            onClick.invoke()
        }
    }

    // 按钮点击事件，显示按钮并设置文本，同时隐藏更多图标
    fun setActionClick(action: String, onClick: () -> Unit) {
        vb.btnAction.isVisible = true
        vb.btnAction.text = action
        vb.ivMore.isVisible = false
        vb.btnAction.click {
            onClick.invoke()
        }
    }

    // 按钮点击事件，仅设置按钮的点击事件，不更改按钮文本
    fun setActionClick(onClick: () -> Unit) {
        // This overload leaves the button text as it was set by the action attribute or by an
        // earlier setActionClick(action, onClick) call.
        vb.btnAction.isVisible = true
        vb.ivMore.isVisible = false
        vb.btnAction.click {
            onClick.invoke()
        }
    }
}

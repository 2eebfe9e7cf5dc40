/*
 * Runs a feedback form. Radio buttons nested at any depth inside the type group are made to act as
 * a single choice by hand. The send button is enabled only while both the feedback text and the
 * email are non-empty. Tapping send passes the checked button's label, the text and the email to
 * the view model. The leaf-view list built at the start is shared by the choice listeners and the
 * send handler, and the screen closes only through the success callback.
 */
package com.bririro.onechat.ui.mine.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.utils.click
import com.dallavia.onechat.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseVmActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        // 单选逻辑：递归遍历 RadioGroup 的所有最后子级视图，并在选中时做互斥
        val rootGroup = vb.rgType
        // Collected once here, so the listeners and the send handler below all work on this same
        // fixed list.
        val allLast = allLastChildViews(rootGroup)
        for (v in allLast) {
            if (v is RadioButton) {
                // 单选互斥：当某个 RadioButton 被选中时，取消其他按钮的选中
                v.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (!isChecked) return@setOnCheckedChangeListener
                    for (child in allLast.filter { it.id != buttonView.id }) {
                        // Unchecking another button fires its own listener with isChecked false,
                        // which returns at once, so this does not loop back.
                        if (child is RadioButton) child.isChecked = false
                    }
                }
            }
        }

        // 输入监听，控制发送按钮可用
        vb.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { refreshButtonStatus() }
        })
        vb.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { refreshButtonStatus() }
        })

        // 发送
        vb.btnSend.click {
            // 明确将选中项视图标注为可空的 View?
            val selected: View? = allLast.firstOrNull { it is RadioButton && it.isChecked }
            // With no button checked this is null, and the view model then falls back to type 0.
            val typeStr = (selected as? RadioButton)?.text?.toString()
            val content = vb.etFeedback.text.toString()
            val email = vb.etEmail.text.toString()
            viewModel.submitFeedback(typeStr, content, email) { onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * Depth-first flattening in layout order: any child that is a ViewGroup is walked into rather
     * than added, so the result holds only non-group views, such as buttons nested inside rows.
     */
    private fun allLastChildViews(group: ViewGroup): List<View> {
        val res = mutableListOf<View>()
        for (child in group.children) {
            if (child is ViewGroup) res.addAll(allLastChildViews(child)) else res.add(child)
        }
        return res
    }

    private fun refreshButtonStatus() {
        val feedback = vb.etFeedback.text.toString()
        val email = vb.etEmail.text.toString()
        // Only checks for non-empty text, not the email format.
        vb.btnSend.isEnabled = feedback.isNotEmpty() && email.isNotEmpty()
    }
}

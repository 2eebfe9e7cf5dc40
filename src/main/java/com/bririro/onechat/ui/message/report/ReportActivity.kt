/*
 * Lets the user report a chat partner: leaf views nested in rgType are flattened into one list and
 * their radio buttons made mutually exclusive. Submit is enabled only while the text is non-empty,
 * and submitting turns the checked leaf's position into a report type code for requestReport. When
 * that call succeeds, the activity finishes with a "deleteChat" result.
 */
package com.bririro.onechat.ui.message.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.finishWithResult
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import com.dallavia.onechat.databinding.ActivityReportBinding

class ReportActivity: BaseVmActivity<ReportViewModel, ActivityReportBinding>() {
    private val id: Int by intentExtra(null, 0)

    override fun init(savedInstanceState: Bundle?) {
        val radioGroup = vb.rgType

        // Leaves come in layout order, depth first, and the submit mapping relies on that order.
        val childViews = allLastChildViews(radioGroup)
        childViews.forEach {
            if (it is RadioButton) {
                // Keep only one radio button checked across all nested groups
                it.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (!isChecked) return@setOnCheckedChangeListener
                    // Unchecking the others fires their listeners with isChecked false, which
                    // return at once, so this does not recurse.
                    val unCheckedButtons = childViews.filter { view -> view.id != buttonView.id }
                    unCheckedButtons.forEach { view ->
                        if (view is RadioButton) view.isChecked = false
                    }
                }
            }
        }

        vb.etContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshButtonStatus()
            }
        })

        vb.btnSubmit.click {
            // The position counts every leaf, not only radio buttons: a checked first leaf gives
            // type 2 and a checked fourth gives 3, while no checked button gives -1 and type 0.
            val type = when(childViews.indexOfFirst {
                (it as? RadioButton)?.isChecked == true
            }){
                0->2
                1->1
                2->4
                3-> 3
                else -> {0}
            }

            viewModel.requestReport(id, type, vb.etContent.text.toString()){ msg->
                if (msg != null) toast(msg)
                // Runs only after the report succeeded and the conversation was deleted.
                finishWithResult("deleteChat" to true)
            }
        }
    }

    // 递归获取含有子元素的ViewGroup的子元素
    private fun allLastChildViews(viewGroup: ViewGroup): MutableList<View> {
        // Only non-group views are added; an empty nested group adds nothing.
        val list = mutableListOf<View>()
        viewGroup.children.forEach {
            if (it is ViewGroup){
                list.addAll(allLastChildViews(it))
            }else{
                list.add(it)
            }
        }
        return list
    }

    private fun refreshButtonStatus() {
        // This is called only from afterTextChanged, so the button keeps its layout state until
        // the first edit.
        vb.btnSubmit.isEnabled = vb.etContent.text.isNotEmpty()
    }
}

/*
 * Shows a bottom sheet listing UPI payment apps, read from a config list cached in the "user"
 * preferences. Tapping an app passes it to choiceListener and closes the sheet.
 */
package com.bririro.onechat.ui.pay

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valralix.base.utils.SpUtil
import com.bririro.onechat.model.Config
import com.dallavia.onechat.R

/**
 * The context must not be null: the constructor dereferences it with !! and throws otherwise.
 */
class AppsBottomDialog(context: Activity?, var choiceListener:ChoiceListener) : Dialog(context!!, R.style.ActionSheetDialogStyle) {

    private val mRecyclerView: RecyclerView

    init {
        // inflate with the dialog's themed context
        val contentView = View.inflate(this.context, R.layout.layout_app_list, null)
        setContentView(contentView)
        val window = window
        // The window spans the full screen width at the bottom, and the sheet's height follows its
        // content.
        window!!.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        // The dialog is not cancelable, so in this code it closes only through the cancel button
        // or an item tap.
        setCancelable(false)

        mRecyclerView = contentView.findViewById(R.id.recycler_view)
        val cancelDialog = contentView.findViewById<View>(R.id.cancelPayment)
        cancelDialog.setOnClickListener { dismiss() }
        // This must run after mRecyclerView is assigned, because initAdapter uses it.
        initAdapter(context!!)
    }

    private fun initAdapter(context: Activity) {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        val configList = SpUtil.getString("configList", spName = "user")
        // A null parse result becomes an empty list, so a missing preference gives no configs.
        val configs = JSON.parseArray(configList, Config::class.java) ?: emptyList()
        // With no "upi_app" entry, appConfig is null and data ends up empty.
        val appConfig = configs.firstOrNull {  it.key == "upi_app" }
        val data = JSON.parseArray(appConfig?.value, UpiPayConfigBean::class.java) ?: emptyList()
        // When data is empty, no adapter is set, so the sheet shows no rows and only the cancel
        // button.
        if (data.isNotEmpty()) {
            val adapter = AppsAdapterService(context, data, object :AppsAdapterService.ClickListener{
                override fun click(bean: UpiPayConfigBean?) {
                    choiceListener.choice(bean)
                    dismiss()
                }
            })
            mRecyclerView.adapter = adapter
        }
    }

    interface ChoiceListener{
        /**
         * The bean can be null because the adapter's click callback passes a nullable value.
         */
        fun choice(bean: UpiPayConfigBean?)
    }
}

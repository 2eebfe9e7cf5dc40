/*
 * RecyclerView adapter over a fixed list of UpiPayConfigBean rows. Each row inflates item_app,
 * shows the app name and loads the icon URL, and a tap passes that row's bean to the ClickListener
 * supplied by the caller.
 */
package com.bririro.onechat.ui.pay

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.click
import com.dallavia.onechat.R

/**
 * Rows of the UPI app picker (layout item_app); a tap hands the row's app to the listener.
 */
class AppsAdapterService(
    private val activity: Activity,
    private val data: List<UpiPayConfigBean>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<AppsAdapterService.AppViewHolder>() {

    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon: ImageView = itemView.findViewById(R.id.appIcon)
        val appName: TextView = itemView.findViewById(R.id.appName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself.
        return AppViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_app, parent, false))
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val bean = data[position]
        holder.appName.text = bean.name
        holder.appIcon.loadImage(activity, bean.icon)
        // The listener is set again on every bind, so a recycled row always reports the bean it
        // currently shows.
        holder.itemView.click {
            clickListener.click(bean)
        }
    }

    override fun getItemCount(): Int = data.size

    interface ClickListener {
        fun click(bean: UpiPayConfigBean?)
    }
}

/*
 * Shows the captured exchanges stored at HttpCapture.SAVE_PATH as a scrolling list and lets the
 * user clear them. onCreate binds the layout and calls init. init attaches the adapter, starts
 * loadRequestData on a background thread and wires the back and clear buttons. The parsed list
 * comes back on the UI thread through the callback into ListAdapter.setList, and tapping a row
 * opens HttpCaptureDetailActivity with that record.
 */
package com.valralix.netcapture

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.valralix.netcapture.databinding.ActivityHttpCaptureBinding
import com.valralix.netcapture.databinding.ItemHttpCaptureBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread

class HttpCaptureListActivity : AppCompatActivity() {

    lateinit var vb: ActivityHttpCaptureBinding

    private val adapter: ListAdapter by lazy {
        ListAdapter()
    }

    private fun init() {
        vb.recyclerView.adapter = adapter
        loadRequestData {
            adapter.setList(it)
        }

        vb.tvLeft.setOnClickListener { onBackPressed() }
        // After confirmation, SAVE_PATH is removed whether it is a directory or a plain file, and
        // the adapter is emptied even if nothing existed.
        vb.tvClear.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要清空全部日志吗？")
                .setNegativeButton("取消") { di, _ -> di?.dismiss() }
                .setPositiveButton("确定") { di, _ ->
                    val dir = FileUtils.getFileByPath(HttpCapture.SAVE_PATH)
                    if (dir != null) {
                        when {
                            dir.isDirectory -> FileUtils.delete(dir)
                            dir.exists() && dir.isFile -> dir.delete()
                        }
                    }
                    di?.dismiss()
                    adapter.setList(emptyList())
                }.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityHttpCaptureBinding.inflate(layoutInflater)
        setContentView(vb.root)
        init()
    }

    private fun loadRequestData(onSuccess: (List<ResponseData>) -> Unit) {
        // Reading and parsing the file run off the main thread, and only the callback is posted
        // back, because adapter changes must happen on the UI thread.
        thread {
            // If reading or parsing throws, onSuccess is never called and the list keeps its
            // current contents.
            try {
                val dataList = JSON.parseArray(
                    FileIOUtils.readFile2String(HttpCapture.SAVE_PATH),
                    ResponseData::class.java
                ) ?: listOf()
                runOnUiThread {
                    onSuccess(dataList)
                }
            } catch (t: Throwable) {
            }
        }
    }

    class HttpCaptureListViewHolder(val vb: ItemHttpCaptureBinding) :
        RecyclerView.ViewHolder(vb.root)

    class ListAdapter : RecyclerView.Adapter<HttpCaptureListViewHolder>() {

        /**
         * The adapter owns this list; setList copies the given list into it, so later changes to
         * the caller's list do not show up here.
         */
        val data: MutableList<ResponseData> = arrayListOf()

        @SuppressLint("NotifyDataSetChanged")
        fun setList(list: List<ResponseData>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: HttpCaptureListViewHolder, position: Int) {
            // This local shadows the field and holds the record for this row; the click listener
            // captures it, so each row opens its own record.
            val data = data[position]
            // time holds epoch milliseconds from System.currentTimeMillis and is formatted in the
            // device's default locale.
            holder.vb.tvTime.text =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(data.time))
            holder.vb.tvUrl.text = "[${data.method}]${data.url}"
            holder.vb.tvStatus.text =
                "状态码：${data.code}" + "\nMethod:${data.headers["method"].toString()}"
            holder.vb.root.setOnClickListener {
                HttpCaptureDetailActivity.start(it.context, data)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): HttpCaptureListViewHolder {
            return HttpCaptureListViewHolder(
                ItemHttpCaptureBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HttpCaptureListActivity::class.java))
        }
    }
}

/*
 * Shows one captured HTTP exchange: its time, method and URL, status code, request, response and
 * headers, each with a copy button. start stores the record in a companion field and then launches
 * the screen. init first tries a JSON "responseData" intent extra and falls back to that field.
 * init must run after setContentView because it writes into the bound views.
 */
package com.valralix.netcapture

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.valralix.netcapture.databinding.ActivityHttpCaptureDetailBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HttpCaptureDetailActivity : AppCompatActivity() {
    private lateinit var vb: ActivityHttpCaptureDetailBinding

    companion object {
        /**
         * Holds only the record from the most recent start call; each call overwrites it.
         */
        private var pendingData: ResponseData? = null

        /**
         * The record is held in memory and read back in init.
         */
        fun start(context: Context, responseData: ResponseData) {
            pendingData = responseData
            context.startActivity(
                Intent(context, HttpCaptureDetailActivity::class.java)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        // Any exception from parsing becomes null, so a missing or bad extra falls back to
        // pendingData. If both are null, the method returns before any view is filled.
        val data = runCatching {
            JSON.parseObject(
                intent.getStringExtra("responseData"),
                ResponseData::class.java
            )
        }.getOrNull() ?: pendingData ?: return
        // time is read as epoch milliseconds.
        vb.tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
            Date(data.time)
        )
        // Method GET with url /a shows as "[GET]/a".
        vb.tvUrl.text = "[${data.method}]${data.url}"
        vb.tvStatus.text = "状态码：${data.code}"
        vb.tvRequestCodeDecrypt.text = Utils.formatDataFromJson(data.request)
        vb.tvResponseDecrypt.text = Utils.formatDataFromJson(data.response)
        vb.tvLeft.setOnClickListener { onBackPressed() }
        vb.tvCopyUrl.setOnClickListener { Utils.copyString(this, vb.tvUrl.text.toString() + "\n") }
        vb.tvCopyRequestCodeDecrypt.setOnClickListener { Utils.copyString(this, data.request) }
        vb.tvCopyResponseBody.setOnClickListener { Utils.copyString(this, data.response) }
        // Writes one "key:value" line per header, with a newline after each line, including the
        // last.
        StringBuilder().apply {
            data.headers.entries.forEach { item ->
                append(item.key)
                append(":")
                append(item.value)
                append("\n")
            }
        }.toString().also {
            vb.tvHeaders.text = it
        }
        // Copies the shown text, so the copy matches the screen exactly.
        vb.tvCopyHeaders.setOnClickListener { Utils.copyString(this, vb.tvHeaders.text.toString()) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityHttpCaptureDetailBinding.inflate(layoutInflater)
        setContentView(vb.root)
        init()
    }
}

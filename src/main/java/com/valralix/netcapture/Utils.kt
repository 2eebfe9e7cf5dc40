/*
 * Small helpers for the capture screens: copyString puts text on the clipboard and shows a toast,
 * and formatDataFromJson pretty-prints JSON text.
 */
package com.valralix.netcapture

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import org.json.JSONArray
import org.json.JSONObject

object Utils {
    fun copyString(context: Context, string: String) {
        val clipboard: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", string));
        ToastUtils.showShort("复制成功")
    }

    fun formatDataFromJson(data: String): String {
        // Only text that starts with { or [ is parsed again and indented by 4 spaces; leading
        // whitespace, any other text or a parse failure returns the input unchanged.
        return try {
            when {
                data.startsWith("{") -> JSONObject(data).toString(4)
                data.startsWith("[") -> JSONArray(data).toString(4)
                else -> data
            }
        } catch (t: Throwable) {
            data
        }
    }
}

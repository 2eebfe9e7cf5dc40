/*
 * Offers a free match card behind a countdown. The companion show stores the server's extra info
 * before the popup is created, and onCreate dismisses at once if that info is null. Otherwise
 * onCreate wires the claim button and starts a countdown that ticks each second and keeps the
 * button disabled until no time remains. Claiming calls the match API, parses the card info from
 * the response, shows one success dialog per received award, emits an action_free_card_get message
 * and closes. On failure it logs, shows a toast and stays open.
 */
package com.bririro.onechat.view

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.valralix.base.ktx.format
import com.valralix.base.ktx.llloge
import com.valralix.base.ktx.toast
import com.valralix.base.net.ApiException
import com.valralix.base.utils.click
import com.valralix.base.utils.requireNotNull
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.model.MatchCardGetInfo
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.MatchApi
import com.bririro.onechat.utils.IMUtils
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogMatchCardGetBinding
import kotlinx.coroutines.launch

class MatchCardGetDialog(context: Context) : CenterPopupView(context) {
    private lateinit var vb: DialogMatchCardGetBinding
    /**
     * Must be set before onCreate runs; show does this inside apply before showing the popup.
     */
    private var matchCardGetInfo: MatchCardGetInfo.Extra? = null

    override fun onCreate() {
        super.onCreate()

        vb = DialogMatchCardGetBinding.bind(popupImplView)

        if (matchCardGetInfo == null) {
            dismiss()
            return
        }

        vb.btnGotIt.click {
            getMatchCard()
        }

        showCountDownView()
    }

    private fun showCountDownView() {
        val info = matchCardGetInfo ?: return
        // A countDown of zero or less means no wait, so the button is enabled and the time fields
        // are left as they are.
        if (info.countDown <= 0) {
            vb.btnGotIt.isEnabled = true
            return
        }
        // queryTime is in seconds, so the elapsed time is measured in seconds too
        val alreadyTime = System.currentTimeMillis() / 1000 - info.queryTime
        // Example: countDown 300, queryTime 1000 and a current time of 1120 s give alreadyTime 120
        // and restTimeS 180, which shows as 03:00.
        val restTimeS = info.countDown - alreadyTime

        if (restTimeS <= 0) {
            vb.tvMinute.text = "00"
            vb.tvSeconds.text = "00"
            vb.btnGotIt.isEnabled = true
            return
        }
        vb.btnGotIt.isEnabled = false

        val minute = restTimeS / 60
        vb.tvMinute.text = if (minute < 10) "0${minute}" else "$minute"
        val sec = restTimeS % 60
        vb.tvSeconds.text = if (sec < 10) "0${sec}" else "$sec"

        // Reschedules itself every second and works out the rest time from the clock each time, so
        // a late tick still shows the right value.
        handler.postDelayed({
            showCountDownView()
        }, 1000)
    }

    private fun getMatchCard() {
        lifecycleScope.launch {
            runCatching {
                HttpClient.retrofit.create(MatchApi::class.java).matchCardGet().let {
                    if (it.isFail()) {
                        throw ApiException(it)
                    }
                    // The data field is a JSON string whose extra field is itself a JSON string,
                    // so it is parsed a second time into Extra.
                    val dataJO = JSON.parseObject(it.data.requireNotNull())
                    JSON.parseObject(
                        dataJO.getString("extra"),
                        MatchCardGetInfo.Extra::class.java
                    )
                }
            }.onFailure {
                it.llloge()
                it.format().toast()
            }.getOrNull()?.run {
                this.receivedAwards?.forEach {
                    MatchCardGetSuccessDialog.show(context, it, this.cardExpireTime)
                }
                IMUtils.messageHashMap.emit(hashMapOf("key" to "action_free_card_get"))
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_match_card_get
    }

    companion object {
        fun show(context: Context, matchCardGetInfo: MatchCardGetInfo.Extra?) {
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(MatchCardGetDialog(context).apply {
                    this.matchCardGetInfo = matchCardGetInfo
                })
                .show()
        }
    }
}

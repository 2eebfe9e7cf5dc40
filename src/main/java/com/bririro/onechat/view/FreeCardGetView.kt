/*
 * Card view that shows the state of a free match card and redraws itself every second. Assigning
 * matchCardGetInfo calls refreshUi, which shows hidden controls, a tomorrow label, or a mm:ss
 * countdown or get button, then reposts itself on the main-thread handler. Detaching clears the
 * handler. Clicks on the view or its button open a dialog chosen from the same info.
 */
package com.bririro.onechat.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valralix.base.utils.click
import com.bririro.onechat.model.MatchCardGetInfo
import com.dallavia.onechat.databinding.ViewFreeCardGetBinding

class FreeCardGetView :ConstraintLayout{

    private val vb :ViewFreeCardGetBinding

    /**
     * Assigning null hides the get button, the timer and the tomorrow label, and any assignment
     * starts a refresh.
     */
    var matchCardGetInfo : MatchCardGetInfo.Extra? = null
        set(value) {
            field = value
            refreshUi()
        }
    private val handler = Handler(Looper.getMainLooper())

    @JvmOverloads
    constructor(context: Context,attrs :AttributeSet? = null ) : super(context,attrs){
        vb = ViewFreeCardGetBinding.inflate(LayoutInflater.from(context),this)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Listeners are set again on each attach, and both the button and the whole view lead to
        // the same onClick.
        vb.btnGet.click {
            onClick()
        }

        this@FreeCardGetView.click {
            onClick()
        }

    }

    /**
     * Nothing happens while no info is set. Any positive tomorrowRec opens the receive-tomorrow
     * dialog, and otherwise the get dialog receives the info.
     */
    private fun onClick(){
        matchCardGetInfo?.let {
            if(it.tomorrowRec>0){
                MatchCardReceiveTomorrowDialog.show(context)
            }else{
                MatchCardGetDialog.show(context,it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUi(){
        vb.ivFreeCard.visibility = View.VISIBLE
        Log.e("FreeCardGetView", "FreeCardGetView refreshUi")
        if(matchCardGetInfo == null){
            vb.btnGet.visibility = GONE
            vb.tvFreeCardTime.visibility = GONE
            vb.tvTomorrow.visibility  = GONE
        } else if(matchCardGetInfo?.tomorrowRec == 1){
            vb.btnGet.visibility = GONE
            vb.tvTomorrow.visibility  = VISIBLE
            vb.tvFreeCardTime.visibility = GONE
        } else {
            // The remaining time is countDown plus queryTime minus the current epoch seconds. For
            // example, countDown 300, queryTime 1000 and a current time of 1100 leave 200 seconds,
            // which is shown as 03:20.
            var isCountDown = false

            // remaining seconds, shown as mm:ss
            if((matchCardGetInfo?.countDown ?: 0L) > 0L
                &&(matchCardGetInfo!!.countDown - System.currentTimeMillis()/1000 + matchCardGetInfo!!.queryTime) >0
            ) {
                isCountDown = true
                val down = (matchCardGetInfo!!.countDown - System.currentTimeMillis()/1000 + matchCardGetInfo!!.queryTime)
                var second = down % 60
                var min = down / 60
                vb.tvFreeCardTime.text  = (if(min<10)"0$min"else min.toString())+":"+if(second<10)"0$second"else second.toString()
                vb.btnGet.visibility = GONE
                vb.tvFreeCardTime.visibility = VISIBLE
                vb.tvTomorrow.visibility  = GONE
            }
            // When there is no countDown or the time has run out, the get button replaces the
            // timer.
            if(!isCountDown ) {
                vb.btnGet.visibility = VISIBLE
                vb.tvFreeCardTime.visibility = GONE
                vb.tvTomorrow.visibility  = GONE
            }
        }
        // refresh again every second
        handler.postDelayed({ refreshUi() },1000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing every pending callback ends the self-reposting refresh loop once the view
        // leaves the window.
        handler.removeCallbacksAndMessages(null)
    }



}

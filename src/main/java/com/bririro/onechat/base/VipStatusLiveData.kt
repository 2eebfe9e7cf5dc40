/*
 * One shared LiveData carries the VIP flag: get() creates the instance lazily on first use, and
 * setVipStatus posts values from any thread, delivered to observers on the main thread.
 */
package com.bririro.onechat.base

import androidx.lifecycle.LiveData
import com.valralix.base.ktx.lllog

class VipStatusLiveData : LiveData<Boolean>() {
    companion object{
        //单例模式
        private var instance:VipStatusLiveData? = null
        fun get(): VipStatusLiveData {
            if (instance==null){
                instance = VipStatusLiveData()
            }
            return instance!!
        }
    }

    override fun onActive() {
        super.onActive()
        lllog("onActive..............")
    }

    override fun onInactive() {
        super.onInactive()
        lllog("onInactive..............")
    }

    fun setVipStatus(vip: Boolean){
        lllog("vip状态改变")
        // postValue coalesces: several calls before the main thread runs deliver only the last
        // value.
        postValue(vip)
    }

}

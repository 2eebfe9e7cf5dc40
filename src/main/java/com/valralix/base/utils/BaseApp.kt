package com.valralix.base.utils

import android.app.Application
import android.content.Context

/**
 * Base application: keeps the application context for code that has no other one.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    companion object {
        lateinit var appContext: Context
    }
}

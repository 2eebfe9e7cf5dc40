/*
 * Hook that returns SlsAuthInfo for a given Android Context.
 */
package com.live.tracking

import android.content.Context

interface TrackingInitInterface {
    fun getSlsTokenAo(context: Context): SlsAuthInfo
}

package com.live.tracking

/**
 * Fetches fresh STS credentials for the log client and reports them to the listener.
 */
interface SlsTokenProvider {
    fun getSlsToken(listener: SlsListener)
}

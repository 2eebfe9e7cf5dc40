package com.ralneria

import androidx.annotation.Keep

/**
 * The server's answer to a pulse (code 0x8002); its arrival is what feeds the pulse.
 */
@Keep
class PulseResMessage

package com.valralix.base.utils

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import java.util.concurrent.atomic.AtomicInteger

private val registerCount = AtomicInteger()

/**
 * Registers contract for one result at any point of the activity's life (registerForActivityResult
 * only works before the activity starts). The registration ends once callback has had its result.
 */
fun <I, O> ComponentActivity.register(
    contract: ActivityResultContract<I, O>,
    callback: (O) -> Unit,
): ActivityResultLauncher<I> {
    val key = "com.valralix.base.register#" + registerCount.getAndIncrement()
    var launcher: ActivityResultLauncher<I>? = null
    launcher = activityResultRegistry.register(key, contract) { result ->
        launcher?.unregister()
        callback(result)
    }
    return launcher
}

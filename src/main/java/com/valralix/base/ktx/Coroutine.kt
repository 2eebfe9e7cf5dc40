package com.valralix.base.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block on the main thread from code outside any coroutine.
 */
fun scopeMain(block: suspend CoroutineScope.() -> Unit): Job {
    return MainScope().launch(block = block)
}

/**
 * Runs block on the main thread and returns its result to the calling coroutine.
 */
suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.Main, block)
}

package com.valralix.base.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs block each time this owner is resumed, cancelling it when the owner pauses.
 */
fun LifecycleOwner.repeatOnResume(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}

@JvmName("repeatOnResumeOf")
fun repeatOnResume(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job {
    return owner.repeatOnResume(block)
}

/**
 * Runs block on the main thread after delayMillis, unless this owner is destroyed first.
 */
fun LifecycleOwner.delayDo(delayMillis: Long, block: () -> Unit): Job {
    return lifecycleScope.launch {
        delay(delayMillis)
        block()
    }
}

@JvmName("delayDoOf")
fun delayDo(owner: LifecycleOwner, delayMillis: Long, block: () -> Unit): Job {
    return owner.delayDo(delayMillis, block)
}

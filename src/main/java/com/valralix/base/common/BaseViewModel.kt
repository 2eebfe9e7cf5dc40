package com.valralix.base.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valralix.base.ktx.format
import com.valralix.base.ktx.toast
import com.valralix.base.net.ApiException
import com.valralix.base.net.IApi
import com.valralix.base.utils.requireNotNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models; also usable as is by screens that need no model of their own.
 */
open class BaseViewModel : ViewModel() {

    /** true while a launch with showLoading runs (false again when any launch ends); the base screens show the loading popup for it. */
    val dialogStatus = MutableLiveData<Boolean>()

    /** Text for the loading popup; null shows the default loading text. */
    val progressLiveData = MutableLiveData<String?>()

    /**
     * Runs block in viewModelScope. A failure is shown as a toast when showErrorToast is set and
     * then handed to onError.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        showLoading: Boolean = true,
        showErrorToast: Boolean = true,
    ): Job {
        return viewModelScope.launch {
            if (showLoading) {
                dialogStatus.value = true
            }
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (showErrorToast) {
                    toast(e.format())
                }
                onError?.invoke(e)
            } finally {
                // Lowered after every run: the lists' refresh spinners and a loading the block
                // raised itself (a profile with nothing cached) end here too.
                dialogStatus.value = false
            }
        }
    }

    /**
     * The same as launch(block, ...) for a trailing block.
     */
    fun launch(
        showLoading: Boolean = true,
        showErrorToast: Boolean = true,
        action: suspend CoroutineScope.() -> Unit,
    ): Job {
        return launch(action, null, showLoading, showErrorToast)
    }

    /**
     * The data of a successful reply; a failed reply or missing data throws.
     */
    fun <T> requestApi(result: IApi<T>): T {
        if (result.isFail()) {
            throw ApiException(result)
        }
        return result.data.requireNotNull()
    }
}

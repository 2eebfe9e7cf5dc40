/*
 * Base activity that builds its ViewModel and view binding from its own type arguments, then ties
 * the ViewModel's loading LiveData to a single popup that is created when first needed. onCreate
 * runs in a fixed order: secure flag, beforeInit, status bar colour, portrait lock, ViewModel,
 * binding and content view, observe, then init. Because of that order, subclasses can use both
 * viewModel and vb in observe and init.
 */
package com.valralix.base.common

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.valralix.base.R
import com.valralix.base.ktx.lllog
import com.valralix.base.utils.inflateWithGeneric
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import java.lang.reflect.ParameterizedType

abstract class BaseVmActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var viewModel: VM

    lateinit var vb: VB

    private var loadingDialog: LoadingPopupView? = null
    var touchListener: TouchListener? = null

    interface TouchListener {
        fun onTouch(ev: MotionEvent?)
    }

    /**
     * The listener sees every touch first, and the event still goes on to normal dispatch whatever
     * the listener does.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        touchListener?.onTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    open fun observe() {

        // True shows the popup and false dismisses it; a null progress text falls back to the
        // default loading string and never dismisses.
        viewModel.dialogStatus.observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        viewModel.progressLiveData.observe(this) {
            showLoading(it ?: getString(R.string.loading))
        }
    }

    /**
     * Zero keeps the theme's status bar colour; it is read just after beforeInit runs.
     */
    @ColorInt
    open val statusColor = 0

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lllog(this::class.java.simpleName, "页面")
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        beforeInit()
        if (statusColor != 0) {
            window.statusBarColor = statusColor
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Reads the first type argument of the immediate superclass, so the concrete activity must
        // extend this class directly with concrete types; the ViewModel is scoped to this
        // activity.
        viewModel = ViewModelProvider(this).get(((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>))
        vb = inflateWithGeneric(this, layoutInflater)
        setContentView(vb.root)
        observe()
        init(savedInstanceState)
    }

    open fun beforeInit() {}

    open fun init(savedInstanceState: Bundle?) {}

    fun showLoading(text: String = getString(R.string.loading), dismissOnBack: Boolean = false) {
        // The popup is built only once, so dismissOnBack applies only on that first call; later
        // calls just set a new title and show it again.
        if (loadingDialog == null) {
            val builder = XPopup.Builder(this)
            builder.dismissOnBackPressed(dismissOnBack)
            builder.dismissOnTouchOutside(false)
            val view = LoadingPopupView(this, R.layout.layout_loading_dialog)
            view.setTitle(text)
            builder.asCustom(view)
            loadingDialog = view
        }
        loadingDialog?.apply {
            setTitle(text)
            show()
        }
    }

    fun dismissLoading() {
        loadingDialog?.smartDismiss()
    }
}

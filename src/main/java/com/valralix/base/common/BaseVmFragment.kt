/*
 * Fragment version of the base activity: it resolves its ViewModel from its first type argument
 * and inflates its binding in onCreateView. In onViewCreated it connects the loading LiveData and
 * then calls initView and initData. The observers use viewLifecycleOwner, so they stop when the
 * view is destroyed, not when the fragment is.
 */
package com.valralix.base.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModelProvider
import com.valralix.base.R
import com.valralix.base.utils.inflateWithGeneric
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import java.lang.reflect.ParameterizedType

/**
 * @Desc MVVM Fragment基类
 */
abstract class BaseVmFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {
    lateinit var viewModel: VM
    lateinit var vb: VB

    private var loadingDialog: LoadingPopupView? = null

    open fun initViewModel() {
        // The same direct-superclass rule as the activity applies; this runs on every
        // onCreateView, but the fragment-scoped provider returns the instance it already holds.
        viewModel = ViewModelProvider(this).get(((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>))
    }

    open fun observe() {

        viewModel.dialogStatus.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            showLoading(it ?: getString(R.string.loading))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initViewModel()
        // Passing false for attaching leaves adding the root to the fragment manager; the
        // container only supplies layout parameters.
        vb = inflateWithGeneric(this, inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        initView()
        initData()
    }

    fun showLoading(text: String = getString(R.string.loading), dismissOnBack: Boolean = false) {
        // Built once on first use; unlike the activity, it does not turn off dismissal on an
        // outside touch, and dismissOnBack counts only on the first call.
        if (loadingDialog == null) {
            val builder = XPopup.Builder(requireContext())
            builder.dismissOnBackPressed(dismissOnBack)
            val view = LoadingPopupView(requireContext(), R.layout.layout_loading_dialog)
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
        loadingDialog?.dismiss()
    }

    open fun initView() {}

    open fun initData() {}

    fun getCtx(): Context = requireContext()
}

/*
 * Shows a single image across the fragment's root view. newInstance puts the URL into the fragment
 * arguments before creation, and initView reads it back through the argument delegate to load it.
 */
package com.bririro.onechat.ui.mine.detail

import androidx.core.os.bundleOf
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.ktx.argument
import com.valralix.base.ktx.loadImage
import com.dallavia.onechat.databinding.FragmentUserDetailImageBinding

class UserDetailImageFragment :
    BaseVmFragment<BaseViewModel, FragmentUserDetailImageBinding>() {
    /**
     * The value is nullable, so a fragment built without newInstance passes a null url to
     * loadImage.
     */
    private val image: String? by argument()

    override fun initView() {
        vb.root.loadImage(this, url = image)
    }

    companion object {
        fun newInstance(image: String): UserDetailImageFragment {
            return UserDetailImageFragment().apply {
                arguments = bundleOf("image" to image)
            }
        }
    }

}

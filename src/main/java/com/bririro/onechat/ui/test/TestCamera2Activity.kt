/*
 * Opens a camera preview inside the layout's frame container, for testing the camera helper.
 */
package com.bririro.onechat.ui.test

import android.os.Bundle
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.bririro.onechat.utils.CameraPreviewManager
import com.dallavia.onechat.databinding.ActivityTestCamera2Binding

class TestCamera2Activity : BaseVmActivity<BaseViewModel, ActivityTestCamera2Binding>() {
    override fun init(savedInstanceState: Bundle?) {

        // The helper receives this activity and the container view before preview is called.
        val cameraPreviewManager = CameraPreviewManager(this, vb.fl)
        cameraPreviewManager.preview()
    }
}

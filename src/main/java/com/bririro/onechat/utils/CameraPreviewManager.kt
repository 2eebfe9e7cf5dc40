/*
 * Shows a live front-camera preview inside a given FrameLayout using Camera2 and keeps it in step
 * with the activity lifecycle. Call preview() once the container is in place: it waits for the
 * first layout, adds a TextureView, and looks up the CameraManager and front camera id. When the
 * texture's surface becomes available, openCamera sizes the view to the container and opens the
 * camera. The state callback then builds a capture session and starts a repeating preview request.
 * onPause closes the device, and onResume reopens it directly or waits for the surface again.
 */
package com.bririro.onechat.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.util.Size
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class CameraPreviewManager(private val activity: ComponentActivity, private val container: FrameLayout): DefaultLifecycleObserver {

    /**
     * Set only in onOpened; the pause, surface-destroyed and closePreview paths close the device
     * through this reference.
     */
    private var cameraDevice: CameraDevice? = null
    private var cameraCaptureSession: CameraCaptureSession? = null
    private var captureRequestBuilder: CaptureRequest.Builder? = null
    /**
     * Chosen in openCamera before the camera is opened, so the session code can read it with !!.
     */
    private var previewSize: Size? = null
    /**
     * Null until preview() runs its layout callback, so lifecycle events before then do nothing.
     */
    private var textureView: TextureView? = null
    /**
     * Filled together with cameraId in preview(); openCamera dereferences both with !!.
     */
    private var cameraManager: CameraManager? = null
    private var cameraId: String? = null

    init {
        // Registering at construction lets onResume and onPause drive the reopen and close steps
        // without the activity forwarding them.
        activity.lifecycle.addObserver(this)
    }

    // 相机状态回调
    private val cameraStateCallback = object : CameraDevice.StateCallback() {
        // The device is stored before the session is built, because createCameraPreviewSession
        // dereferences cameraDevice.
        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            createCameraPreviewSession()
        }

        // On disconnect or error the device is closed and nothing retries.
        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
        }

        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
        }
    }


    // 创建相机预览会话
    private fun createCameraPreviewSession() {
        try {
            // With no surface texture yet, no session is made and the opened device stays idle.
            val surfaceTexture = textureView?.surfaceTexture ?: return
            surfaceTexture.setDefaultBufferSize(previewSize!!.width, previewSize!!.height)
            val surface = Surface(surfaceTexture)
            captureRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            captureRequestBuilder?.addTarget(surface)
            // A null handler delivers the session callbacks on the calling thread's looper.
            cameraDevice!!.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    if (null == cameraDevice) {
                        return
                    }
                    cameraCaptureSession = session
                    try {
                        // 设置连续自动对焦
                        captureRequestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                        // The repeating request streams frames to the TextureView surface with no
                        // capture listener until the session or device is closed.
                        cameraCaptureSession!!.setRepeatingRequest(captureRequestBuilder!!.build(), null, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A failed configuration is ignored, leaving the preview blank.
                override fun onConfigureFailed(session: CameraCaptureSession) {}
            }, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 获取前置摄像头ID
    private fun getFrontCameraId(): String? {
        // Returns the first camera whose lens faces front, or null when none does or access fails.
        try {
            val manager = this.activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            for (cameraId in manager.cameraIdList) {
                val characteristics = manager.getCameraCharacteristics(cameraId)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    return cameraId
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        return null
    }

    // TextureView 表面状态监听
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            // Any exception from openCamera, including a null pointer from a missing camera id, is
            // swallowed here.
            runCatching { openCamera() }
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            cameraDevice?.close()
            // Returning true tells the TextureView that the SurfaceTexture may be released after
            // this call.
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }


    // 打开相机
    private fun openCamera() {
        // On an access failure the characteristics become null, and the !! on the next use throws,
        // which the caller's runCatching absorbs.
        val cameraCharacteristics = try {
            cameraManager?.getCameraCharacteristics(cameraId!!)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            null
        }
        val map = cameraCharacteristics!![CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
        // Takes whichever output size the camera lists first, without matching it to the
        // container.
        previewSize = map!!.getOutputSizes(SurfaceTexture::class.java)[0]

        val containerSize = Size(container.width, container.height)
        val containerAspect = containerSize.height.toDouble() / containerSize.width
        val previewAspect = previewSize!!.height.toDouble() / previewSize!!.width

        // The preview's width and height are swapped when building the layout size. Example: a
        // 1080x1920 container gives aspect 1.78, and a 1440x1080 preview gives 0.75, so this
        // branch produces 1440x1920. That fills the height and spills past the width. A 1920x1080
        // container (aspect 0.5625) with the same preview takes the other branch and gives
        // 1920x2560. Integer division truncates.
        val scaledSize: Size = if (containerAspect >= previewAspect) {
            val width = containerSize.height
            val height = (previewSize!!.height * containerSize.height) / previewSize!!.width
            Size(height, width)
        } else {
            val height = containerSize.width
            val width = (previewSize!!.width * containerSize.width) / previewSize!!.height
            Size(height, width)
        }

        // Centring in the FrameLayout crops the overflowing dimension evenly on both sides.
        textureView?.layoutParams = FrameLayout.LayoutParams(scaledSize.width, scaledSize.height, Gravity.CENTER)

        try {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Without camera permission, it returns after resizing the view, and nothing
                // requests the permission.
                return
            }
            cameraManager!!.openCamera(cameraId!!, cameraStateCallback, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun closePreview(){
        // Closing ends any capture session on the device too.
        runCatching { cameraDevice?.close() }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // An already available surface will not fire onSurfaceTextureAvailable again, so the
        // camera is opened directly.
        if (textureView?.isAvailable == true) {
            runCatching { openCamera() }
        } else {
            textureView?.surfaceTextureListener = surfaceTextureListener
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The device is closed on every pause, and onResume reopens it.
        cameraDevice?.close()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    fun preview() {
        // Waiting for a global layout ensures the container has a measured width before the
        // TextureView is sized.
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val containerWidth = container.width
                textureView = TextureView(activity)
                // This width and full height are provisional; openCamera replaces them with the
                // scaled layout size.
                container.addView(textureView, containerWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                textureView?.surfaceTextureListener = surfaceTextureListener

                cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                cameraId = getFrontCameraId()

                // Removing itself makes the setup run once per preview() call, and each call adds
                // another TextureView.
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

}

/*
 * Plays a bundled SVGA animation with one image layer replaced by the current user's avatar,
 * cropped to a circle. Parsing runs asynchronously, and its completion callback starts a worker
 * thread that downloads and crops the avatar. The result goes back to the UI thread, where a
 * drawable combining the animation data and the replacement image is set on the view and started.
 */
package com.bririro.onechat.ui.test

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import com.bumptech.glide.Glide
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.bririro.onechat.base.UserManager
import com.dallavia.onechat.databinding.ActivityTestSvgaBinding
import java.io.File
import kotlin.concurrent.thread

class TestSvgaActivity : BaseVmActivity<BaseViewModel, ActivityTestSvgaBinding>() {
    /**
     * 更改svga中的图片动画
     */
    private fun animate(bitmap: Bitmap, videoItem: SVGAVideoEntity) {
        val dynamicEntity = SVGADynamicEntity()
        // The bitmap replaces whichever image layer in the animation uses the key img_518.
        dynamicEntity.setDynamicImage(bitmap, "img_518")

        val drawable = SVGADrawable(videoItem, dynamicEntity)
        vb.svg.setImageDrawable(drawable)
        vb.svg.startAnimation()
    }

    /**
     * 将图片裁剪成圆形
     * @param videoItem 动画数据
     */
    fun getBitmap(videoItem: SVGAVideoEntity) {
        thread {
            // submit().get() blocks until Glide finishes loading, which is why this runs on a
            // separate thread; if loading fails, the thread ends and no animation is shown.
            val bitmap = try {
                Glide.with(this).asBitmap()
                    .load(UserManager.currentUser?.userInfo?.headImg)
                    .submit(200, 200)
                    .get()
            } catch (e: Exception) {
                return@thread
            }
            val cropBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(cropBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // A full circle of radius 100 centred at (100, 100) exactly fills the 200x200 canvas,
            // touching each edge at its midpoint.
            canvas.drawCircle(100f, 100f, 100f, paint)
            paint.reset()
            // SRC_IN keeps avatar pixels only where the circle was drawn, so the four corners stay
            // transparent.
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            // animate changes the view, which has to happen on the main thread.
            runOnUiThread { animate(cropBitmap, videoItem) }
        }
    }

    override fun init(savedInstanceState: Bundle?) {

        val parser = SVGAParser(this)
        // The animation appears only after both the parse and the avatar load succeed.
        parser.decodeFromAssets(
            "match.svga",
            object : SVGAParser.ParseCompletion {// 解码完成后回调
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    getBitmap(videoItem)
                }

                override fun onError() {
                }
            },
            object : SVGAParser.PlayCallback {
                override fun onPlay(file: List<File>) {
                }
            }
        )
    }
}

/*
 * Wraps the GSY standard video player with this app's layout, a cover image, custom start-button
 * icons and lifecycle handling. When it is built with a ComponentActivity context, it observes
 * that activity's lifecycle, so resume, pause and destroy drive onVideoResume, onVideoPause and a
 * release of all videos. setCover supplies the cover, either as a frame taken from the video URL
 * or as an Int or String loaded by Glide. Touch handling keeps the parent from intercepting
 * gestures and swallows drag moves on the video surface.
 */
package com.bririro.onechat.view.video

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.valralix.base.ktx.lllog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.dallavia.onechat.R

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs), DefaultLifecycleObserver {
    override fun getLayoutId(): Int = R.layout.view_video

    private var mCoverImage: ImageView

    var showProgressBar = false

    init {
        // With any other context no lifecycle callbacks arrive, so the host must call the public
        // onPause and onDestroy itself.
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }

        showProgressBar = true

        mCoverImage = findViewById(R.id.thumbImage)
        setShowFullAnimation(false)
        isNeedLockFull = true
        setLockLand(true)
    }

    private fun loadCover() {
        val requestManager = Glide.with(this)
        var requestOptions = RequestOptions()
        // TARGET_FRAME is in microseconds, so 1_000_000 requests the frame at 1 second into the
        // video. The frame comes from mUrl, so the video URL must already be set.
        requestOptions = requestOptions.set(
            VideoDecoder.TARGET_FRAME,
            1_000_000L
        )

            .transform(
                CenterCrop()
            )
        // applied to this request only
        requestManager.load(mUrl)
            .apply(requestOptions)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    lllog("success")
                    // Both listener methods return false, so Glide proceeds normally and puts the
                    // frame into mCoverImage; the listener only logs.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    lllog(e)
                    return false
                }
            })
            .into(mCoverImage)
    }

    override fun onVideoResume() {
        super.onVideoResume()
    }

    fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
    }

    fun onPause() {
        // clickStartIcon acts like tapping the start button, so this check limits it to pausing an
        // active playback.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            clickStartIcon()
        }
    }

    fun onResume() {

    }

    fun onBackPressed(): Boolean {
        // Returns true when a fullscreen window was left, which consumes the back press; false
        // lets the host handle back.
        if (GSYVideoManager.backFromWindowFull(context)) {
            return true
        }
        return false
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Every touch asks the parent not to intercept, so a scrolling container cannot steal the
        // gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        // move gestures on the video surface are consumed here
        return if (v?.id == com.shuyu.gsyvideoplayer.R.id.surface_container) {
            when (event?.action) {
                // Moves on the surface return true without reaching super, which consumes drags
                // there; other actions go through the superclass.
                MotionEvent.ACTION_MOVE -> {
                    true
                }

                else -> super.onTouch(v, event)
            }
        } else super.onTouch(v, event)
    }

    /**
     * With autoLoad, the frame from the video URL goes into mCoverImage and resource is ignored.
     * Otherwise a new ImageView becomes the thumb. An Int is loaded as a resource id and a String
     * as a path or URL. Any other value, including null, leaves the thumb empty.
     */
    fun setCover(autoLoad: Boolean = false, resource: Any? = null) {
        if (autoLoad) {
            loadCover()
            return
        }
        val imageView = ImageView(context)
        setThumbImageView(imageView)
        when (resource) {
            is Int -> {
                val load =
                    Glide.with(imageView).load(resource)
                load.centerCrop()
                    .into(imageView)
            }

            is String -> {
                Glide.with(imageView).load(resource)
                    .centerCrop()
                    .into(imageView)
            }
        }
    }

    override fun updateStartImage() {
        // Playing shows the pause icon and error shows the error icon; every other state shows
        // play. A start button that is not an ImageView is left unchanged.
        when (mStartButton) {
            is ImageView -> {
                val imageView = mStartButton as ImageView
                when (mCurrentState) {
                    CURRENT_STATE_PLAYING -> {
                        imageView.setImageResource(R.drawable.selector_video_pause)
                    }

                    CURRENT_STATE_ERROR -> {
                        imageView.setImageResource(R.drawable.selector_video_error)
                    }

                    else -> {
                        imageView.setImageResource(R.drawable.selector_video_play)
                    }
                }
            }

            else -> {}
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        onVideoResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        onVideoPause()
    }

    /**
     * releaseAllVideos acts on GSYVideoManager globally, not just on this view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        GSYVideoManager.releaseAllVideos()
    }

    var showLeftButton = false
        set(value) {
            field = value
            if (!value) {
                findViewById<View>(R.id.back).visibility = View.GONE
            }
        }
    var showLeftTitle = false
        set(value) {
            field = value
            if (!value) {
                findViewById<View>(R.id.title).visibility = View.GONE
            }
        }
}

/*
 * Gives every VideoAllCallBack event of the GSY video player an empty body. A listener can then
 * subclass it and override only the events it handles. Each method receives the video URL, which
 * may be null, plus any extra objects the player passes, and does nothing with them.
 */
package com.bririro.onechat.view.video

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

/**
 * The class is open and holds no state, so subclasses inherit a no-op for every event they leave
 * alone.
 */
open class SimpleVideoAllCallBack : VideoAllCallBack {
    override fun onStartPrepared(url: String?, vararg objects: Any?) {}

    override fun onPrepared(url: String?, vararg objects: Any?) {}

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {}

    override fun onClickStartError(url: String?, vararg objects: Any?) {}

    override fun onClickStop(url: String?, vararg objects: Any?) {}

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {}

    override fun onClickResume(url: String?, vararg objects: Any?) {}

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {}

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {}

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {}

    /**
     * Both completion callbacks are empty, so the end of playback triggers nothing unless a
     * subclass overrides one of them.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {}

    override fun onComplete(url: String?, vararg objects: Any?) {}

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {}

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {}

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {}

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {}

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {}

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {}

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {}

    /**
     * Playback errors are silently ignored here; a subclass has to override this to react to them.
     */
    override fun onPlayError(url: String?, vararg objects: Any?) {}

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {}

    override fun onClickBlank(url: String?, vararg objects: Any?) {}

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {}
}

/*
 * Plays one video on a user detail media page and publishes its playback progress to a view model
 * shared with the hosting activity. newInstance packs the video and loop flag into arguments,
 * which the delegated properties read back. initView binds the player, toggles the cover around
 * preparation, reports progress as a (video id, progress) pair and wires prev/next taps to the
 * host. Playback pauses in onPause and is started again in onResume.
 */
package com.bririro.onechat.ui.mine.detail

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.ktx.argument
import com.valralix.base.utils.click
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.view.video.SimpleVideoAllCallBack
import com.dallavia.onechat.databinding.FragmentUserDetailVideoBinding

class UserDetailVideoFragment : BaseVmFragment<BaseViewModel, FragmentUserDetailVideoBinding>() {

    companion object {
        fun newInstance(
            video: UserDetail.Secrets?,
            loop: Boolean
        ): UserDetailVideoFragment {
            val args = bundleOf(
                "video" to video,
                "loop" to loop,
            )

            return UserDetailVideoFragment().apply { arguments = args }
        }
    }

    private val video by argument<UserDetail.Secrets?>()
    private val loop by argument(defaultValue = false)

    // Shared with the hosting activity so progress reaches the other pages
    private val userDetailViewModel by viewModels<UserDetailViewModel>({ requireActivity() })

    override fun initView() {
        video?.videoAddress

        // The player gets the video address; a null video passes a null URL.
        vb.videoView.setUp(video?.videoAddress, true, "")
        vb.videoView.setVideoAllCallBack(object : SimpleVideoAllCallBack() {
            // Posts 100 on natural completion, so observers see the video as finished even if the
            // last progress tick was lower.
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                video?.let {
                    val id = it.id
                    userDetailViewModel.videoProgressLiveData.value = Pair(id, 100)
                }
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                Log.e("Play", "onPlayError")
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                // The cover image stays up from the start of preparation until the player is
                // prepared, hiding the blank surface.
                vb.ivCover.isVisible = false
                Log.e("Play", "onPrepared")
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                vb.ivCover.isVisible = true
                Log.e("Play", "onStartPrepared")
            }
        })
        vb.videoView.setGSYVideoProgressListener(::onVideoProgress)
        vb.videoView.isLooping = loop

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // UserDetailMediaActivity.
        vb.vPrev.click {
            (requireActivity() as UserDetailMediaActivity).movePage(-1)
        }
        vb.vNext.click {
            (requireActivity() as UserDetailMediaActivity).movePage(1)
        }
    }

    override fun onPause() {
        super.onPause()
        vb.videoView.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs after initView on the first resume too, so playback starts whenever the fragment
        // resumes.
        vb.videoView.startPlayLogic()
    }

    private fun onVideoProgress(
        progress: Long,
        secProgress: Long,
        currentPosition: Long,
        duration: Long
    ) {
        // With no video nothing is posted; otherwise the Long progress is narrowed with toInt and
        // paired with the video id.
        video?.let {
            val id = it.id
            userDetailViewModel.videoProgressLiveData.value = Pair(id, progress.toInt())
        }
    }
}

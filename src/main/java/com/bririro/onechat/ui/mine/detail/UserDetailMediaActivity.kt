/*
 * Full-screen viewer of one user's videos or photos, opened through start with the UserDetail, the
 * media type and the first page to show. init builds a ViewPager2 of video or image fragments and,
 * in video mode, one VideoProgressView per video keyed by id. The view model's
 * videoProgressLiveData fills the bar of the playing video, while page changes set the other bars
 * to full or empty. init then seeds userDetailLiveData and requests the account. The account
 * result chooses the call button's label, price and route: either a direct link request or the
 * apply screen.
 */
package com.bririro.onechat.ui.mine.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.click
import com.valralix.base.utils.dp
import com.valralix.base.utils.getInt
import com.valralix.base.utils.immerseStatus
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.utils.LinkUtils
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.Permission
import com.bririro.onechat.view.ReportBlockDialog
import com.bririro.onechat.view.VideoProgressView
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityUserDetailMediaBinding
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier

/**
 * 主播视频/照片
 */
class UserDetailMediaActivity : BaseVmActivity<UserDetailViewModel, ActivityUserDetailMediaBinding>() {

    companion object {
        /**
         * @param type 0 视频(secrets)，1 照片(covers)
         * @param position 打开的页
         */
        fun start(context: Context, userDetail: UserDetail, type: Int, position: Int) {
            // Everything the screen needs travels as intent extras and is read back by the
            // intentExtra delegates below.
            val intent = Intent(context, UserDetailMediaActivity::class.java)
            intent.putExtra("userDetail", userDetail)
            intent.putExtra("type", type)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    /**
     * A null userDetail makes init finish the activity at once.
     */
    private val userDetail: UserDetail? by intentExtra()
    /**
     * type and position default to 0, so without these extras the screen opens on the first video.
     */
    private val type: Int by intentExtra(0)
    private val position: Int by intentExtra(0)

    /** One progress bar per video, by video id. */
    private val progressViews = LinkedHashMap<Int, VideoProgressView>()

    override fun beforeInit() {
        // Runs before init, which then fits llProgress to the status bar.
        immerseStatus(this, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        // `return finish()` also ends init, so no view is set up without a detail.
        val detail = userDetail ?: return finish()
        // Null media lists become empty, so the adapter reports zero pages instead of failing.
        val videos = detail.secrets.orEmpty()
        val images = detail.covers.orEmpty()
        fitStatusBar(vb.llProgress)
        vb.ivHead.loadImage(this, if (detail.headImg.isNullOrEmpty()) detail.cover else detail.headImg)
        vb.tvName.text = detail.nickName
        vb.ivClose.click { finish() }
        vb.ivWarning.click { ReportBlockDialog.show(this, detail.vsId, it) }
        // On the user's own profile the call and chat actions and the report button are hidden.
        val self = detail.userId == UserManager.userInfo?.userId
        vb.llAction.visibility = if (self) View.GONE else View.VISIBLE
        vb.ivWarning.visibility = if (self) View.GONE else View.VISIBLE

        // Clears any bars already in the row before one bar is added per video.
        vb.llProgress.removeAllViews()
        // The row appears only for two or more videos. With a single video its bar is still
        // created and updated, but it stays hidden.
        vb.llProgress.visibility = if (type == 0 && videos.size > 1) View.VISIBLE else View.GONE
        if (type == 0) {
            videos.forEach { video ->
                val view = VideoProgressView(this)
                // Width 0 with weight 1 splits the row evenly. For example, three videos get three
                // equal bars, each 4 dp tall with 2 dp margins on both sides.
                vb.llProgress.addView(view, LinearLayout.LayoutParams(0, 4.dp, 1f).apply {
                    marginStart = 2.dp
                    marginEnd = 2.dp
                })
                // Keyed by video id so progress events carrying an id reach the right bar. Videos
                // that share an id leave only the last bar mapped.
                progressViews[video.id] = view
            }
        }

        vb.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The page count follows the type fixed at launch, and fragments are created on demand
            // by position.
            override fun getItemCount(): Int = if (type == 0) videos.size else images.size

            override fun createFragment(position: Int): Fragment {
                return if (type == 0) {
                    // A single video plays on in a loop; with several, the arrows step through them.
                    UserDetailVideoFragment.newInstance(videos[position], videos.size == 1)
                } else {
                    UserDetailImageFragment.newInstance(images[position])
                }
            }
        }
        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Videos before the current one count as watched, those after it as not started.
                videos.forEachIndexed { index, video ->
                    if (index != position) {
                        // Example: with four videos and page 2 selected, bars 0 and 1 go to 100
                        // and bar 3 to 0, while bar 2 is left to videoProgressLiveData. In photo
                        // mode no bars exist, so these lookups find nothing.
                        progressViews[video.id]?.progress = if (index < position) 100 else 0
                    }
                }
            }
        })
        // Jumps straight to the requested page without animation. ViewPager2 clamps a position
        // that is out of range to the available pages.
        vb.viewPager.setCurrentItem(position, false)
        // Seeded before the account request, because the userAccountLiveData observer returns
        // early when no detail is set.
        viewModel.userDetailLiveData.value = detail
        viewModel.requestUserAccount()
    }

    /** Moves [delta] pages forward (or back when negative), staying within the pages. */
    fun movePage(delta: Int) {
        val count = vb.viewPager.adapter?.itemCount ?: 0
        // Example: on page 1 of 3, a delta of +1 moves to page 2, while a delta of +2 targets page
        // 3 and is ignored.
        val target = vb.viewPager.currentItem + delta
        if (target in 0 until count) {
            vb.viewPager.currentItem = target
        }
    }

    override fun observe() {
        super.observe()
        // Progress events name a video id. Ids without a bar, as in photo mode, are dropped.
        viewModel.videoProgressLiveData.observe(this) { (id, progress) ->
            progressViews[id]?.progress = progress
        }
        // The cases are tried in order. Robot-special users see a plain call button. A link card
        // that covers this price gives a free call. Non-VIPs see both prices and go to the apply
        // screen. VIPs call directly when they have enough coins and go to the apply screen
        // otherwise.
        viewModel.userAccountLiveData.observe(this) { info ->
            val userDetail = viewModel.userDetailLiveData.value ?: return@observe
            // The same choice of call route and prices as on the profile screen.
            if (UserManager.isRobotSpecial) {
                vb.tvCallMe.text = getString(R.string.call_me)
                vb.vPrice.visibility = View.GONE
                vb.clCallMe.click {
                    // In robot-special mode, VIPs request a link directly and everyone else goes
                    // to the apply screen.
                    if (UserManager.isVip) requestLink(userDetail) else requestLinkNoCoin(userDetail)
                }
            } else if (info.cardNum?.linkCardNum.getInt() > 0 && userDetail.price <= LinkUtils.getFreeCardLinkPrice()) {
                vb.clCallMe.setBackgroundResource(R.drawable.bg_green)
                vb.tvCallMe.text = getString(R.string.free_call)
                vb.vPrice.visibility = View.GONE
                vb.llVipCallprice.visibility = View.GONE
                vb.clCallMe.click { requestLink(userDetail) }
            } else if (!info.isVip()) {
                vb.clCallMe.setBackgroundResource(R.drawable.theme_bg_r99)
                vb.tvCallMe.text = getString(R.string.call_me)
                vb.vPrice.visibility = View.VISIBLE
                vb.llVipCallprice.visibility = View.VISIBLE
                // When price is 0, the fixed texts 1000 and 900 are shown in place of both prices.
                vb.tvPrice.text = if (userDetail.price != 0) userDetail.price.toString() else "1000"
                vb.tvVipCallPrice.text = if (userDetail.price != 0) userDetail.vipPrice.toString() else "900"
                vb.clCallMe.click { requestLinkNoCoin(userDetail) }
            } else {
                vb.llVipCallprice.visibility = View.VISIBLE
                vb.vPrice.visibility = View.VISIBLE
                vb.tvCallMe.text = getString(R.string.call_me)
                vb.tvPrice.text = userDetail.price.toString()
                vb.tvVipCallPrice.text = userDetail.vipPrice.toString()
                // With onlyVip, a single price is shown (the VIP one, in tvPrice), together with
                // ivGuan, and the separate VIP price row is hidden.
                if (UserManager.onlyVip) {
                    vb.llVipCallprice.visibility = View.GONE
                    vb.tvPrice.text = userDetail.vipPrice.toString()
                    vb.ivGuan.visibility = View.VISIBLE
                }
                vb.clCallMe.click {
                    // Coins are compared with the price that applies: vipPrice when onlyVip is
                    // set, price otherwise. For example, 500 coins against a price of 600 opens
                    // the apply screen instead of a direct call.
                    if (UserManager.goldCount < if (UserManager.onlyVip) userDetail.vipPrice else userDetail.price) requestLinkNoCoin(userDetail) else requestLink(userDetail)
                }
            }
            // Say-hi opens a private chat keyed by vsId, the same id that the report dialog
            // receives.
            vb.btnSayHi.click {
                RouteUtils.routeToConversationActivity(
                    this,
                    ConversationIdentifier(Conversation.ConversationType.PRIVATE, userDetail.vsId.toString())
                )
            }
        }
    }

    /** 申请连线 */
    private fun requestLink(userDetail: UserDetail) {
        // Both call routes first pass Permission.checkPermissions, and a denial does nothing.
        Permission.checkPermissions(this) { isGranted ->
            if (isGranted) {
                // Sends the call price. On success, the result supplies the cname, token and
                // liveId that LinkActivity is started with.
                viewModel.requestLink(userDetail.appId, userDetail.userId, userDetail.price) {
                    LinkActivity.start(
                        this, userDetail.vsId, userDetail.appId, userDetail.userId,
                        userDetail.nickName, if (userDetail.headImg.isNullOrEmpty()) userDetail.cover else userDetail.headImg,
                        it.cname, it.token, it.liveId
                    )
                }
            }
        }
    }

    /** 非会员或金币不足：申请页 */
    private fun requestLinkNoCoin(userDetail: UserDetail) {
        Permission.checkPermissions(this) { isGranted ->
            if (isGranted) {
                // Makes no link request and only tells LinkApplyActivity whom to call, using the
                // head image or the cover as a fallback.
                LinkApplyActivity.start(
                    this, userDetail.appId, userDetail.userId, userDetail.nickName,
                    if (userDetail.headImg.isNullOrEmpty()) userDetail.cover else userDetail.headImg
                )
            }
        }
    }
}

/*
 * Shows another user's profile screen for the ids passed in the launching Intent. init builds the
 * views first and then starts the data calls: the view model fetches the profile, and once a
 * profile exists every resume asks for the account again. The account observer sets how the call
 * button behaves from free cards, VIP flags and coin balance. A collected socket flow changes the
 * online status while the screen is open. Two adapters fill the photo and video lists, and a tap
 * opens UserDetailMediaActivity with 1 for photos or 0 for videos plus the tapped position.
 */
package com.bririro.onechat.ui.mine.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import com.valralix.base.utils.getInt
import com.valralix.base.utils.immerseStatus
import com.valralix.base.utils.repeatOnResume
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.material.appbar.AppBarLayout
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.LinkUtils
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.AppBarStateChangeListener
import com.bririro.onechat.view.Permission
import com.bririro.onechat.view.ReportBlockDialog
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityUserDetailBinding
import com.dallavia.onechat.databinding.ItemPhotoBinding
import com.dallavia.onechat.databinding.ItemVideoBinding
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import kotlinx.coroutines.launch

/***
 * 主播详情
 */
class UserDetailActivity : BaseVmActivity<UserDetailViewModel, ActivityUserDetailBinding>() {

    /**
     * The extra keys in start are spelled the same as the intentExtra-delegated properties below.
     * isShowNextMatch chooses between the Next button and the Say Hi button.
     */
    companion object {
        /**
         * @param userId 用户id
         * @param headImg 用户头像
         */
        fun start(
            context: Context,
            userId: String?,
            appId: String?,
            headImg: String?=null,
            isShowNextMatch: Boolean=false
        ) {
            val intent = Intent(context, UserDetailActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("appId", appId)
            intent.putExtra("headImg", headImg)
            intent.putExtra("isShowNextMatch", isShowNextMatch)
            context.startActivity(intent)
        }
    }

    /**
     * userId is compared with the signed-in user's id in initView to hide the action row and the
     * report icon on one's own profile.
     */
    private val userId:String by intentExtra("")
    private val appId:String by intentExtra("")
    private var headImg:String? by intentExtra()
    private val isShowNextMatch:Boolean by intentExtra(false)
    /**
     * The click handler reads the current profile value when tapped, so taps before the profile
     * loads do nothing. Otherwise it opens the media viewer at mode 0 and the tapped video's
     * position.
     */
    private val videoListAdapter: VideoListAdapter by lazy {
        VideoListAdapter(
            this,
            R.layout.item_video
        ).apply {
            setOnItemClickListener { _, _, position ->
                viewModel.userDetailLiveData.value?.let {
                    UserDetailMediaActivity.start(
                        this@UserDetailActivity,
                        it, 0, position
                    )
                }
            }
        }
    }

    /**
     * Same as the video adapter, but it passes mode 1 so the media viewer opens on the photos at
     * the tapped index.
     */
    private val imageAdapter: ImageAdapter by lazy {
        ImageAdapter(
            this,
            R.layout.item_photo
        ).apply {
            setOnItemClickListener { _, _, position ->
                viewModel.userDetailLiveData.value?.let {
                    UserDetailMediaActivity.start(
                        this@UserDetailActivity,
                        it, 1, position
                    )
                }
            }
        }
    }




    private fun initData() {
        viewModel.requestAngelInfo(userId,appId)
        // The account is only asked for once a profile is loaded, because the account observer
        // returns early without one. Each later resume refreshes the balance, VIP state and card
        // count.
        repeatOnResume {
            if (viewModel.userDetailLiveData.value !=null){
                viewModel.requestUserAccount()
            }
        }
        lifecycleScope.launch {
            // A socket event only applies when its id, parsed to Int, equals the profile's vsId.
            // The status is written into the profile object, so later getStatusStr and
            // getStatusIcon calls show it. Only the text and icon change here, not the visibility.
            IMUtils.socket2012.collect() { socket ->
                viewModel.userDetailLiveData.value?.let {
                    if (it.vsId == socket?.id?.toInt()){
                        it.status=socket?.status!!
                        vb.tvOnlineStatus.text = it.getStatusStr()
                        vb.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(it.getStatusIcon(), 0, 0, 0)
                    }
                }
            }
        }

    }

    private fun initView() {
        fitStatusBar(vb.ivBack)
        vb.rvPhotos.adapter = imageAdapter
        vb.rvVideos.adapter = videoListAdapter
        // Next and Say Hi are never both visible: isShowNextMatch shows one and hides the other.
        vb.btnNext.visibility = if (isShowNextMatch) View.VISIBLE else  View.GONE
        vb.btnSayHi.visibility = if (isShowNextMatch) View.GONE else  View.VISIBLE
        vb.llAction.visibility = if (userId == UserManager.userInfo?.userId) View.GONE else  View.VISIBLE
        // On one's own profile the report icon is hidden too, on top of the action row hidden just
        // above.
        if (userId == UserManager.userInfo?.userId) {
            vb.llAction.visibility=View.GONE
            vb.ivWarning.visibility=View.GONE
        }
        vb.btnNext.click { nextMatch() }
        vb.ivBack.click { onBackPressedDispatcher.onBackPressed() }
        vb.ivWarning.click {
            ReportBlockDialog.show(this@UserDetailActivity, viewModel.userDetailLiveData.value?.vsId.getInt(), it)
        }
        // The icons switch between dark and white variants as the header collapses or expands.
        // Intermediate states leave the icons and status bar as they are.
        vb.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state == State.COLLAPSED) {
                    vb.ivBack.setImageResource(R.drawable.ic_left)
                    vb.ivWarning.setImageResource(R.drawable.ic_warning_black)
                    // Collapsed passes true and expanded passes false. The false matches
                    // beforeInit, which starts with the expanded header.
                    immerseStatus(this@UserDetailActivity, true)
                } else if (state == State.EXPANDED) {
                    vb.ivBack.setImageResource(R.drawable.ic_left_white)
                    vb.ivWarning.setImageResource(R.drawable.ic_warning)
                    immerseStatus(this@UserDetailActivity, false)
                }
            }

        })
    }

    override fun init(savedInstanceState: Bundle?) {
        // Views come first so the adapters are attached before any profile data reaches them.
        initView()
        initData()
    }

    override fun observe() {
        super.observe()
        // This observer decides the call button's look and action. It reads the profile, not the
        // account, for prices and ids, and does nothing until the profile has loaded.
        viewModel.userAccountLiveData.observe(this) {info ->
            val userDetail = viewModel.userDetailLiveData.value ?: return@observe
            // Robot-special users see no price. VIPs link directly, and others go through
            // permissions to the apply screen.
            if (UserManager.isRobotSpecial) {
                vb.tvCallMe.text = getString(R.string.call_me)
                vb.vPrice.visibility = View.GONE
                vb.clCallMe.click {
                    if (UserManager.isVip) {
                        requestLink(userDetail)
                    } else {
                        Permission.checkPermissions(
                            this
                        ) { isGranted: Boolean ->
                            if (isGranted) {
                                LinkApplyActivity.start(
                                    this, userDetail.appId, userDetail.userId, userDetail.nickName,
                                    if (userDetail.headImg.isNullOrEmpty()) userDetail.cover else userDetail.headImg
                                )
                            }
                        }
                    }
                }
            } else {
                // A free call needs at least one link card and a price no higher than the
                // free-card limit. For example, with one card, price 800 and a limit of 1000, the
                // button turns green and links directly. At price 1200 it falls through to the VIP
                // check.
                if (info.cardNum?.linkCardNum.getInt()>0 && userDetail.price <= LinkUtils.getFreeCardLinkPrice()){
                    vb.clCallMe.setBackgroundResource(R.drawable.bg_green)
                    vb.tvCallMe.text = getString(R.string.free_call)
                    vb.vPrice.visibility = View.GONE
                    vb.clCallMe.click() {
                        requestLink(userDetail)
                    }
                    vb.llVipCallprice.visibility = View.GONE
                }else if (!info.isVip()) { //判断是否vip
                    vb.clCallMe.setBackgroundResource(R.drawable.theme_bg_r99)
                    vb.tvCallMe.text = getString(R.string.call_me)
                    vb.vPrice.visibility = View.VISIBLE
                    vb.clCallMe.click {
                        Permission.checkPermissions(
                            this

                        ) { isGranted: Boolean ->
                            if (isGranted) {
                                LinkApplyActivity.start(
                                    this, userDetail.appId, userDetail.userId, userDetail.nickName,
                                    if (userDetail.headImg.isNullOrEmpty()) userDetail.cover else userDetail.headImg
                                )
                            }
                        }
                    }
                    vb.llVipCallprice.visibility = View.VISIBLE //vipPrice
                    // When price is 0, both the regular and VIP labels show the fixed fallbacks
                    // "1000" and "900", even if vipPrice is set.
                    vb.tvPrice.text = if (userDetail.price != 0) userDetail.price.toString() else "1000" //普通价格
                    vb.tvVipCallPrice.text = if (userDetail.price != 0) userDetail.vipPrice.toString() else "900" //Vip价格
                } else { //是会员
                    vb.llVipCallprice.visibility = View.VISIBLE //vipPrice
                    vb.vPrice.visibility = View.VISIBLE //分割
                    vb.tvCallMe.text = getString(R.string.call_me) //call
                    vb.tvPrice.text = userDetail.price.toString() //普通价格
                    vb.tvVipCallPrice.text = userDetail.vipPrice.toString() //Vip价格
                    //onlyVip 时只显示vip价格
                    if (UserManager.onlyVip) {
                        vb.llVipCallprice.visibility = View.GONE
                        vb.tvPrice.text =
                            userDetail.vipPrice.toString() //普通价格为vip价格

                        vb.ivGuan.visibility = View.VISIBLE
                    }
                    // For example, with 500 coins, price 600 and vipPrice 450, an onlyVip member
                    // links (500 is not below 450) while other members get the apply screen (500
                    // is below 600).
                    vb.clCallMe.click {
                        // VIP members' balance is compared with the VIP price, other members'
                        // with the regular price, as LinkActivity charges them. Below it, this
                        // goes to the apply screen instead of linking.
                        if (UserManager.goldCount < if (UserManager.onlyVip) userDetail.vipPrice else userDetail.price) {
                            requestLinkNoCoin(userDetail)
                        } else {
                            requestLink(userDetail)
                        }
                    }
                }
            }
            // Say Hi is wired only inside the account observer, so it stays inert until an account
            // result arrives. It opens a private conversation keyed by vsId as a string.
            vb.btnSayHi.click {
                RouteUtils.routeToConversationActivity(this,
                    ConversationIdentifier(Conversation.ConversationType.PRIVATE,userDetail.vsId.toString()))
            }
        }

        // This fills the static profile fields and both media lists each time a new profile value
        // is posted.
        viewModel.userDetailLiveData.observe(this) {
            // A blank or missing headImg falls back to cover for the header background.
            if (it.headImg.isNullOrBlank()){
                vb.ivBg.loadImage(context = this@UserDetailActivity, url = it.cover)
            }else{
                vb.ivBg.loadImage(context = this@UserDetailActivity, url = it.headImg)
            }
            vb.tvUserName.text = it.nickName
            vb.btnAge.text = it.age.toString()
            vb.btnId.text = it.displayId.toString()
            // Copies displayId as plain text, using the app's package name as the clip label, then
            // shows a toast.
            vb.btnId.click { _ ->
                val clip = it.displayId.toString()
                val clipboard = Utils.getApp().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(Utils.getApp().packageName, clip)
                clipboard.setPrimaryClip(clipData)
                toast(getString(R.string.copy_successful))
            }
            // The real status is shown only to VIP or robot-special viewers, and hidden when the
            // status string is empty. Everyone else always sees "Online" with a green dot.
            if (UserManager.isVip || UserManager.isRobotSpecial){
                vb.tvOnlineStatus.visibility=if (it.getStatusStr().isNotEmpty()) View.VISIBLE else View.GONE
                vb.tvOnlineStatus.text =it.getStatusStr()
                vb.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(it.getStatusIcon(), 0, 0, 0)
            }else{
                vb.tvOnlineStatus.visibility=View.VISIBLE
                vb.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_green_dot, 0, 0, 0)
                vb.tvOnlineStatus.text =  "Online"
            }

            // An empty or null description shows a fixed greeting instead.
            if (!TextUtils.isEmpty(it.description)) {
                vb.tvSign.text = it.description
            } else {
                vb.tvSign.text =
                    "Hi,nice to meet you"
            }
            // Each section title is hidden when its list is null or empty. The adapters still
            // receive the list either way.
            vb.tvPhotoTitle.visibility = if (it.covers.isNullOrEmpty()) View.GONE else View.VISIBLE
            vb.tvVideoTitle.visibility = if (it.secrets.isNullOrEmpty()) View.GONE else View.VISIBLE
            imageAdapter.setList(it.covers)
            videoListAdapter.setList(it.secrets)
        }
    }

    /**
     * 下一位
     */
    private fun nextMatch() {
        // Only after queryMatchCardInfo calls back is the "action_match" message emitted and the
        // screen finished. If the callback never runs, the screen stays open.
        viewModel.queryMatchCardInfo {
            lifecycleScope.launch { IMUtils.messageHashMap.emit(hashMapOf("key" to "action_match")) }
            finish()
        }
    }

    /**
     * Each video item shows only a cover image loaded from its url. Playback is left to the media
     * viewer.
     */
    class VideoListAdapter(private val activity: UserDetailActivity, layoutId: Int) :
        BaseQuickAdapter<UserDetail.Secrets, BaseDataBindingHolder<ItemVideoBinding>>(
            layoutId, null
        ) {
        override fun convert(holder: BaseDataBindingHolder<ItemVideoBinding>, item: UserDetail.Secrets) {
            holder.dataBinding?.apply {
                ivCover.loadImage(context = activity, url = item.url)
            }
        }
    }

    /**
     * Photo items are plain URL strings loaded straight into ivPhoto.
     */
    class ImageAdapter(private val activity: UserDetailActivity, layoutId: Int) :
        BaseQuickAdapter<String, BaseDataBindingHolder<ItemPhotoBinding>>(
            layoutId, null
        ) {
        override fun convert(holder: BaseDataBindingHolder<ItemPhotoBinding>, item: String) {
            holder.dataBinding?.apply {
                ivPhoto.loadImage(context = activity, url = item)
            }
        }
    }

    /**
     * 申请连线
     */
    fun requestLink(userDetail: UserDetail) {
        // After permissions are granted, the view model requests a link with the regular price.
        // Its result supplies cname, token and liveId for LinkActivity. The avatar falls back to
        // cover when headImg is null or empty.
        Permission.checkPermissions(
            this
        ) { isGranted: Boolean ->
            if (isGranted) {
                viewModel.requestLink(userDetail.appId,userDetail.userId,userDetail.price){
                    LinkActivity.start(
                        this, userDetail.vsId.getInt(), userDetail.appId, userDetail.userId,
                        userDetail.nickName, if (userDetail.headImg.isNullOrEmpty()) userDetail.cover else userDetail.headImg,
                        it.cname, it.token, it.liveId
                    )
                }
            }
        }
    }

    //金币不足联系余额不足
    fun requestLinkNoCoin(userDetail: UserDetail) {
        // Unlike the other apply-screen calls, this one passes headImg as it is, with no fallback
        // to cover.
        Permission.checkPermissions(
            this
        ) { isGranted: Boolean ->
            if (isGranted) {
                LinkApplyActivity.start(
                    this, userDetail.appId,
                    userDetail.userId, userDetail.nickName, userDetail.headImg
                )
            }
        }

    }

    override fun beforeInit() {
        // Runs before init and sets the status bar for the expanded header, matching the EXPANDED
        // branch of the app bar listener.
        immerseStatus(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}

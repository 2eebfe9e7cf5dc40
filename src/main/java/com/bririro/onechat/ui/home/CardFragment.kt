/*
 * Shows a horizontally paged deck of user cards loaded page by page through HomeViewModel, and
 * lets the user call, message, report or open the profile of the card in view. initView wires the
 * RecyclerView with a snap helper whose idle state stores the snapped card's index in position,
 * which the call and say-hi buttons read. refresh resets starPage to 1 and requests that page;
 * observe accepts only results whose page equals starPage, replaces or appends the list, then
 * advances starPage. initData also collects IM events that remove a blocked user's card or reload
 * the list.
 */
package com.bririro.onechat.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.click
import com.valralix.base.utils.getInt
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Angel
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.view.Permission
import com.bririro.onechat.view.ReportBlockDialog
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.FragmentCardBinding
import com.dallavia.onechat.databinding.LayoutNoDataBinding
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import kotlinx.coroutines.launch

/**
 * 卡片式
 */
class CardFragment : BaseVmFragment<HomeViewModel, FragmentCardBinding>() {
    companion object {
        fun newInstance(): CardFragment {
            return CardFragment()
        }
    }

    // Scoped to the hosting activity so it is shared with the main screen
    private val mainActivityViewModel: MainViewModel by viewModels(ownerProducer = ::requireActivity)


    /**
     * Binds each Angel to item_home_card; the image uses headImg and falls back to cover when
     * headImg is null or empty.
     */
    internal val angelAdapter: BaseQuickAdapter<Angel, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<Angel, BaseViewHolder>(R.layout.item_home_card) {
            override fun convert(holder: BaseViewHolder, item: Angel) {
                val ivImg = holder.getView<ImageView>(R.id.iv_image)
                val tvName = holder.getView<TextView>(R.id.tv_name_age)
                // For nickName "Ann" and age 22 this shows "Ann,22".
                tvName.text = item.nickName + "," + item.age
                if (item.headImg.isNullOrEmpty()){
                    ivImg.loadImage(context = context, url = item.cover)
                }else{
                    ivImg.loadImage(context = context, url = item.headImg)
                }
                val tvOnlineStatus = holder.getView<TextView>(R.id.tv_online_status)
                tvOnlineStatus.text = item.statusDesc
                // statusIcon is used as the left drawable resource id; the zeros leave the other
                // sides without a drawable.
                tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(item.statusIcon, 0,0,0)
                val ivWarning = holder.getView<View>(R.id.iv_warning)
                ivWarning.setOnClickListener {
                    // Opens the report/block dialog for this card's vsId, anchored to the warning
                    // icon.
                    ReportBlockDialog.show(requireActivity(), item.vsId,
                        holder.getView(R.id.iv_warning))
                }
            }
        }
    }

    /**
     * Resetting starPage to 1 makes the next accepted result replace the list instead of appending
     * to it.
     */
    internal fun refresh() {
        starPage = 1
        viewModel.requestStarList(starPage)
    }

    private var starPage = 1
    var position = 0
    override fun initData() {
        refresh()
        viewLifecycleOwner.lifecycleScope.launch {
            IMUtils.messageHashMap.collect {
                if (it["key"] == "action_block_user") {
                    // The blocked id arrives as a string and is compared with vsId as an int; only
                    // the first matching card is removed, and an index of -1 (no match) skips the
                    // removal.
                    val parseInt = it["key_block_id"]!!.toInt()
                    angelAdapter
                        .data
                        .indexOfFirst { angel -> angel.vsId == parseInt }
                        .takeIf { index -> index >= 0 }
                        ?.run {
                            angelAdapter.removeAt(this)
                        }
                } else if(it["key"] == "action_refresh_home_list") {
                    // Another screen can ask for a reload; this restarts from the first page.
                    refresh()
                }
            }
        }
    }

    override fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL,false)
        vb.recyclerView.adapter = angelAdapter
        // PagerSnapHelper settles the list on one card at a time, which is what makes position
        // meaningful.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(vb.recyclerView)
        vb.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // When scrolling stops, the snapped card's adapter index becomes position;
                        // if no snap view is found, the previous value is kept.
                        val view = pagerSnapHelper.findSnapView(recyclerView.layoutManager)
                        view?.also {
                            position = recyclerView.getChildAdapterPosition(it)
                        }
                    }
                }
            }
        })

        vb.clCallMe.click{
            // position indexes the adapter data, so it must refer to a card that is still in the
            // list.
            val angel = angelAdapter.data.getOrNull(position) ?: return@click
            // With onlyVip set, a link is requested directly after the permission check; otherwise
            // the permission check leads to the apply screen instead.
            if (UserManager.onlyVip){
                requestLink(angel)
            }else {
                Permission.checkPermissions(requireActivity()) { success ->
                    if (success) {
                        LinkApplyActivity.start(
                            requireActivity(),
                            angel.appId,
                            angel.userId,
                            angel.nickName,
                            if (angel.headImg.isNullOrEmpty()) angel.cover else angel.headImg
                        )
                    }
                }
            }
        }

        vb.btnSayHi.click {
            val angel = angelAdapter.data.getOrNull(position) ?: return@click
            RouteUtils.routeToConversationActivity(requireActivity(),
                ConversationIdentifier(Conversation.ConversationType.PRIVATE, angel.uid.toString()))
        }
        // This lambda's position parameter shadows the field and is the tapped item's index, not
        // the snapped card.
        angelAdapter.setOnItemClickListener { _, _, position ->
            val item = angelAdapter.getItem(position)
            UserDetailActivity.start(requireContext(), item.userId, item.appId)
        }
        refresh()
    }

    override fun observe() {
        // A result for a page other than starPage is dropped. Example: after refresh starPage is
        // 1, the page-1 result replaces the list and starPage becomes 2, so only a page-2 result
        // is appended next.
        viewModel.starAngelListLiveData.observe(this) { result ->
            if (result.page != starPage) return@observe
            val blockIds = UserManager.blockIds
            // Users whose uid is in blockIds are filtered out; null data becomes an empty list, so
            // an empty first page shows the empty view.
            val list = result.data?.filter { !blockIds.contains(it.uid) } ?: emptyList()
            if (starPage == 1) {
                angelAdapter.setList(list)
                // The empty view is rebuilt on every first-page result; its button switches the
                // main screen to tab index 2.
                val view = LayoutNoDataBinding.inflate(layoutInflater)
                view.tvHint.text = getString(R.string.no_star_yet)
                view.btnToMatch.click {
                    MainActivity.selectTab(requireContext(), 2)
                }
                angelAdapter.setEmptyView(view.root)
            } else {
                angelAdapter.addData(list)
            }
            ++starPage
        }
        // Any pay message reloads the list from the first page.
        mainActivityViewModel.payMessageLiveData.observe(this) {
            refresh()
        }
    }
    /**
     * Requests a link using the card's appId, userId and price; a null result ends the flow,
     * otherwise LinkActivity opens with the returned cname, token and liveId plus the card's
     * identity and the same headImg-or-cover image choice.
     */
    private fun requestLink(userDetail: Angel) {
        Permission.checkPermissions(requireActivity()) {
            if (it) {
                viewModel.requestLink(userDetail.appId, userDetail.userId, userDetail.price) {
                    it ?: return@requestLink
                    LinkActivity.start(
                        requireActivity(),
                        userDetail.vsId.getInt(),
                        userDetail.appId,
                        userDetail.userId,
                        userDetail.nickName,
                        if (userDetail.headImg.isNullOrEmpty()) userDetail.cover else userDetail.headImg,
                        it.cname,
                        it.token,
                        it.liveId
                    )
                }
            }
        }
    }
}

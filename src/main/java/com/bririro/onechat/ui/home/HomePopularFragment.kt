/*
 * Shows a paged list of angels and a status list, both loaded through this fragment's
 * HomeViewModel and filtered against UserManager.blockIds before display. refresh() resets
 * popularPage to 1 and requests both lists. It runs on first data load, on pull-to-refresh, on a
 * language change from the parent fragment's view model, on a pay message from the activity's view
 * model, and on a refresh event from IMUtils. Angel pages are accepted only when their pageNo
 * equals popularPage. IMUtils flows also drop blocked users from both adapters and update an
 * angel's online status in place.
 */
package com.bririro.onechat.ui.home

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.ktx.lllog
import com.valralix.base.utils.click
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.ui.home.adapter.HomeAngelAdapter
import com.bririro.onechat.ui.home.adapter.HomeStatusAdapter
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.ui.mine.detail.UserDetailMediaActivity
import com.bririro.onechat.utils.IMUtils
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.FragmentHomePopularBinding
import com.dallavia.onechat.databinding.LayoutNoDataBinding
import kotlinx.coroutines.launch

class HomePopularFragment : BaseVmFragment<HomeViewModel, FragmentHomePopularBinding>() {

    companion object {
        fun newInstance(): HomePopularFragment = HomePopularFragment()
    }

    /**
     * Shared with the parent fragment, which publishes the selected language;
     * mainActivityViewModel below is shared with the host activity.
     */
    private val parentViewModel by viewModels<HomeViewModel>({ requireParentFragment() })
    private val mainActivityViewModel by viewModels<MainViewModel>({ requireActivity() })

    override fun observe() {
        viewModel.dialogStatus.observe(this) {
            vb.refreshView.isRefreshing = it
        }

        viewModel.popularAngelPageLiveData.observe(this) {
            // Drops pages that no longer match. After refresh() sets popularPage back to 1, a late
            // reply with pageNo 3 is ignored.
            if (it.pageNo != popularPage) return@observe
            val blockIds = UserManager.blockIds
            val items = it.items.orEmpty().filterNot {
                blockIds.contains(it.vsId)
            }
            // The first page replaces the whole list and installs an empty view whose button
            // switches MainActivity to tab 2.
            if (popularPage == 1) { //当页是第一页
                angelAdapter.setList(items)
                angelAdapter.setEmptyView(LayoutNoDataBinding.inflate(layoutInflater).apply {
                    tvHint.text = getString(R.string.no_popular_yet)
                    btnToMatch.click {
                        MainActivity.selectTab(requireContext(), 2)
                    }
                }.root)
            } else {
                angelAdapter.addData(items)
            }
            // Advanced only after a page is consumed. Page 1 arriving sets popularPage to 2, so
            // the next load-more asks for page 2.
            popularPage++
            if (items.isEmpty()) {
                angelAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                angelAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        viewModel.statusListLiveData.observe(this) {
            val blockIds = UserManager.blockIds
            // A null list is passed to setList as null.
            statusListAdapter.setList(it?.filterNot {
                blockIds.contains(it.uid)
            })
        }

        parentViewModel.languageLiveData.observe(this) {
            // Copied into this fragment's view model before refresh(), so the value is already set
            // when the requests are made.
            viewModel.languageLiveData.value = it
            refresh()
        }

        mainActivityViewModel.payMessageLiveData.observe(this) {
            refresh()
        }
    }

    private var popularPage = 1
    private val statusListAdapter: HomeStatusAdapter by lazy {
        HomeStatusAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val userData = getItem(position)
                viewModel.getUserDetail(userData.userId, userData.appId) {
                    UserDetailMediaActivity.start(requireContext(), it, 0, 0)
                }
            }
        }
    }
    private val angelAdapter: HomeAngelAdapter by lazy {
        HomeAngelAdapter(false).apply {
            loadMoreModule.setOnLoadMoreListener {
                viewModel.requestAngelList(popularPage)
            }
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Users with video get their details fetched first and open the media screen.
                // Others open the detail screen directly by id.
                if (item.hasVideo) {
                    viewModel.getUserDetail(item.userId,item.appId){
                        UserDetailMediaActivity.start(requireContext(),it, 0, 0)
                    }
                }else{
                    UserDetailActivity.start(requireContext(),item.userId,item.appId)
                }
            }
        }
    }

    override fun initData() {
        lllog("get2012 initData ","socket2012")
       refresh()
    }

    private fun refresh() {
        // Reset before requesting, so the page-1 reply passes the pageNo check in the observer.
        popularPage = 1
        viewModel.requestStatusList()
        viewModel.requestAngelList(popularPage)

    }

    override fun initView() {
        vb.refreshView.setOnRefreshListener {
            refresh()
        }
        vb.rvAngels.adapter = angelAdapter
        vb.rvStatus.adapter = statusListAdapter
        // The status row is hidden for users flagged by isHomeSpecial.
        vb.rvStatus.isVisible = !UserManager.isHomeSpecial

        // Scoped to the view lifecycle, so collection stops when the view is destroyed and
        // adapters are never touched without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            IMUtils.messageHashMap.collect {
                when (it["key"]) {
                    "action_block_user" -> {
                        // Parsed to Int to compare with uid and vsId. Only the first match in each
                        // adapter is removed.
                        val blockId = it["key_block_id"]!!.toInt()
                        val index = statusListAdapter.data.indexOfFirst {
                            it.uid == blockId
                        }
                        if (index >= 0) {
                            statusListAdapter.removeAt(index)
                        }
                        val angelIndex = angelAdapter.data.indexOfFirst {
                            it.vsId == blockId
                        }
                        if (angelIndex >= 0) {
                            angelAdapter.removeAt(angelIndex)
                        }
                    }
                    "action_refresh_home_list" -> {
                        refresh()
                    }
                }
            }
        }
        // update the online status of the matching angel
        viewLifecycleOwner.lifecycleScope.launch {
            IMUtils.socket2012.collect {
                val userId = it?.id
                val index: Int = angelAdapter.data.indexOfFirst {
                    // A null id matches nothing, so index becomes -1 and the next check returns
                    // early.
                    userId != null && it.vsId == userId.toInt()
                }
                if (index >= angelAdapter.data.size || index < 0) return@collect
                // it cannot be null here, because a non-negative index requires a non-null id.
                angelAdapter.data[index].status = it!!.status
                angelAdapter.notifyItemChanged(index)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}

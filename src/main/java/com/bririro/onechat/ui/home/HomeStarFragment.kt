/*
 * Shows a paged list of users and keeps it in step with live events. The starPage counter drives
 * both requests and the acceptance of results. refresh resets it to 1, load-more requests its
 * current value, and the observer advances it only after applying a page whose number matches.
 * Coroutines collecting from IMUtils patch, remove or reload items while the view exists. Language
 * changes from the parent fragment and payment messages from the activity's view model also
 * trigger a refresh.
 */
package com.bririro.onechat.ui.home

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.utils.click
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.ui.home.adapter.HomeAngelAdapter
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.ui.mine.detail.UserDetailMediaActivity
import com.bririro.onechat.utils.IMUtils
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.FragmentHomePopularBinding
import com.dallavia.onechat.databinding.LayoutNoDataBinding
import kotlinx.coroutines.launch

class HomeStarFragment : BaseVmFragment<HomeViewModel, FragmentHomePopularBinding>() {

    /**
     * Scoped to the parent fragment, so scroll and language state are shared with it rather than
     * held by this fragment alone.
     */
    private val parentViewModel: HomeViewModel by viewModels({ requireParentFragment() })

    private val mainActivityViewModel: MainViewModel by viewModels({ requireActivity() })

    /**
     * Next page to request; the value 1 means the adapter's contents will be replaced instead of
     * appended.
     */
    private var starPage = 1

    companion object {
        fun newInstance(): HomeStarFragment {
            return HomeStarFragment()
        }
    }

    private val angelAdapter: HomeAngelAdapter by lazy {
        HomeAngelAdapter(false).apply {
            loadMoreModule.setOnLoadMoreListener {
                // starPage has already been advanced past the last applied page, so this asks for
                // the following one.
                viewModel.requestStarList(starPage)
            }
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Users with video need their details fetched first, because the media screen is
                // started with the loaded result.
                if (item.hasVideo) {
                    // 如果用户有视频，直接跳到视频那页
                    viewModel.getUserDetail(item.userId, item.appId) {
                        UserDetailMediaActivity.start(requireContext(), it, 0, 0)
                    }
                } else {
                    UserDetailActivity.start(requireContext(), item.userId, item.appId)
                }
            }
        }
    }

    fun refresh() {
        starPage = 1
        viewModel.requestStarList(starPage)
    }

    override fun initView() {
        vb.rvAngels.adapter = angelAdapter
        vb.refreshView.setOnRefreshListener { refresh() }
        vb.rvAngels.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll callback, so the parent only learns that scrolling
                // happened, not its direction.
                parentViewModel.scrollLiveData.value = true
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            IMUtils.socket2012.collect { socket ->
                val index =
                    angelAdapter.data.indexOfFirst { it.uid == socket?.id?.toInt() }
                // indexOfFirst returns -1 when no uid matches, and that case is skipped.
                if (index < angelAdapter.data.size && index >= 0) {
                    val item = angelAdapter.data[index]
                    item.status = socket!!.status
                    angelAdapter.notifyItemChanged(index)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            IMUtils.messageHashMap.collect {
                if (it["key"] == "action_block_user") {
                    // Throws inside the collector if key_block_id is missing or not numeric.
                    val key = it["key_block_id"]!!.toInt()
                    val index = angelAdapter.data.indexOfFirst { it.uid == key }
                    if (index >= 0) {
                        angelAdapter.removeAt(index)
                    }
                } else if (it["key"] == "action_refresh_home_list") {
                    refresh()
                }
            }
        }
    }

    override fun observe() {
        viewModel.dialogStatus.observe(this) {
            vb.refreshView.isRefreshing = it
        }
        viewModel.starAngelListLiveData.observe(this) {
            // Drops stale responses; for example, a page 3 result arriving after refresh reset
            // starPage to 1 is ignored.
            if (it.page != starPage) return@observe
            val blockIds = UserManager.blockIds
            // Blocked users are removed and a null page becomes empty, so a page filtered down to
            // nothing also ends loading.
            val list = it.data?.filterNot { blockIds.contains(it.uid) } ?: emptyList()
            if (starPage == 1) {
                angelAdapter.setList(list)
                angelAdapter.setEmptyView(LayoutNoDataBinding.inflate(layoutInflater).apply {
                    tvHint.text = getString(R.string.no_star_yet)
                    btnToMatch.click {
                        MainActivity.selectTab(requireContext(), 2)
                    }
                }.root)
            } else {
                angelAdapter.addData(list)
            }
            // After page 1 is applied, this makes it 2, so the next load-more requests page 2.
            starPage++
            if (list.isEmpty()) {
                angelAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                angelAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        parentViewModel.languageLiveData.observe(this) {
            // Copied into this fragment's view model before refresh, so it is already set when the
            // new request is made.
            viewModel.languageLiveData.value = it
            refresh()
        }
        mainActivityViewModel.payMessageLiveData.observe(this) {
            refresh()
        }
    }

    override fun initData() {
        refresh()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

}

/*
 * Hosts the tab fragments in a ViewPager2 that cannot be swiped and keeps two navigation bars in
 * step with it through the tabIds list. init sets up the pager, starts the view model's startup
 * requests and subscribes to IM flows that open the discount and coin dialogs. selectTab and
 * onNewIntent switch tabs on the running instance. A main-thread handler runs the delayed VIP
 * reward check and the purchase recheck, and onDestroy removes both tasks.
 */
package com.bririro.onechat.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.immerseStatus
import com.bririro.onechat.base.KeyConst
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.gp.GPPayUtils
import com.bririro.onechat.ui.game.GameFragment
import com.bririro.onechat.ui.game.GameSpecialFragment
import com.bririro.onechat.ui.home.CardFragment
import com.bririro.onechat.ui.home.HomeFragment
import com.bririro.onechat.ui.home.PayAwardDialog
import com.bririro.onechat.ui.match.MatchFragment
import com.bririro.onechat.ui.message.list.ConversationListFragment
import com.bririro.onechat.ui.mine.main.MineFragment
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.ui.pay.DiscountVipDialog
import com.bririro.onechat.ui.pay.PayUtils
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.view.NewVersionDialog
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityMainBinding
import kotlinx.coroutines.launch

/**
 * 主页：首页、游戏、匹配、消息、我的
 */
class MainActivity : BaseVmActivity<MainViewModel, ActivityMainBinding>() {

    companion object {
        /** Tab order; both navigation bars carry the same items in this order. */
        private val tabIds = listOf(R.id.main, R.id.game, R.id.match, R.id.message, R.id.mine)

        /** How long the discount VIP offer stays open after it is first made. */
        private const val DISCOUNT_OFFER_MILLIS = 10 * 60 * 1000L

        /**
         * Brings the main screen to the front (closing what is above it) on tab [index]:
         * 0 home, 1 game, 2 match, 3 message, 4 mine.
         */
        fun selectTab(context: Context, index: Int) {
            // CLEAR_TOP together with SINGLE_TOP hands the intent to an existing instance through
            // onNewIntent instead of creating a new one; showSelectedTab reads the index there.
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(KeyConst.KEY_SELECT_MAIN_TAB, index)
            context.startActivity(intent)
        }
    }

    /**
     * Posts the delayed startup tasks on the main looper; onDestroy removes every callback on it,
     * so none runs after the activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** Purchases paid but not yet consumed (e.g. the app was closed during a payment) are checked again. */
    private val payHandler = object : Runnable {
        override fun run() {
            GPPayUtils.queryPurchaseConsumeBean(false)
            GPPayUtils.queryPurchaseSubConsume(false)
        }
    }

    override fun beforeInit() {
        immerseStatus(true)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The tabs lie under the transparent status bar, so the message list pads its title.
        DataHandler.conversationListFragmentTop = true
        initView()
        // addOfficialConversation runs only after the IM token request reports back through this
        // callback.
        viewModel.requestIMToken {
            IMUtils.addOfficialConversation()
        }
        viewModel.changeAdSource()
        viewModel.checkAppUpdate()
        viewModel.reportAppOpen()
        viewModel.getCurrentUserAccountDetail()
        showUI()
        // This must come after initView, since switching the page needs the adapter attached.
        showSelectedTab(intent)
    }

    private fun initView() {
        // With swiping off, pages change only through the nav bars, selectTab or onNewIntent.
        vb.viewPager.isUserInputEnabled = false
        vb.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabIds.size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    // The home and game fragment variants are chosen from UserManager flags at the
                    // moment the page is created; a flag that changes later does not replace a
                    // page that already exists.
                    0 -> if (UserManager.isHomeSpecial) CardFragment.newInstance() else HomeFragment.newInstance()
                    1 -> if (UserManager.isRobotSpecial) GameSpecialFragment.newInstance() else GameFragment.newInstance()
                    2 -> MatchFragment.newInstance()
                    3 -> ConversationListFragment.newInstance()
                    else -> MineFragment.newInstance()
                }
            }
        }
        // Both bars map the chosen menu id to its position in tabIds and jump to that page without
        // a scroll animation; returning true lets the item show as selected.
        vb.navView.setOnItemSelectedListener { item ->
            vb.viewPager.setCurrentItem(tabIds.indexOf(item.itemId), false)
            true
        }
        vb.navViewTop.setOnItemSelectedListener { item ->
            vb.viewPager.setCurrentItem(tabIds.indexOf(item.itemId), false)
            true
        }
        // Every page change, whatever its source, checks the matching item in both bars, so the
        // bars and the pager stay in step. tabIds[position] relies on the adapter having exactly
        // tabIds.size pages.
        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                vb.navView.menu.findItem(tabIds[position]).isChecked = true
                vb.navViewTop.menu.findItem(tabIds[position]).isChecked = true
            }
        })
    }

    override fun observe() {
        super.observe()
        // Each version emitted by the view model opens a NewVersionDialog.
        viewModel.versionLiveData.observe(this) {
            NewVersionDialog.show(this, it)
        }
    }

    private fun showUI() {
        // lifecycleScope runs on the main thread and cancels these collectors with the activity,
        // so LiveData can be set directly here.
        lifecycleScope.launch {
            IMUtils.payMessageExtra.collect {
                viewModel.payMessageLiveData.value = it
            }
        }
        lifecycleScope.launch {
            IMUtils.messageHashMap.collect {
                // A VIP payment sheet closed without paying offers the discount, once.
                if (it["key"] == "action_dismiss_vip_dialog" && !PayUtils.discountUsed) {
                    // the offer's countdown runs from when it is first made
                    if (PayUtils.discountExpireTime == 0L) {
                        PayUtils.discountExpireTime = System.currentTimeMillis() + DISCOUNT_OFFER_MILLIS
                    }
                    DiscountVipDialog.show(this@MainActivity, PayUtils.discountPayConfig, PayUtils.discountExpireTime)
                }
            }
        }
        lifecycleScope.launch {
            IMUtils.socketNoBalance.collect {
                // Each emission opens the coin charge dialog.
                CoinChargeDialog.show(this@MainActivity)
            }
        }
        // The reward check runs one second after start and the purchase recheck after three;
        // onDestroy removes either one that is still pending.
        handler.postDelayed({ showVipReward() }, 1000)
        handler.postDelayed(payHandler, 3000)
    }

    /** The VIP days won with the registration award (stored when its IM message arrived), shown once. */
    private fun showVipReward() {
        // Clearing the flag right after the dialog keeps later launches from showing it again; the
        // day count falls back to 1 when none is stored.
        if (SpUtil.getBoolean("LUCKY_VIP_GIFT_NEED_SHOW", false)) {
            PayAwardDialog.show(this, SpUtil.getInt("LUCKY_VIP_GIFT_VIP_DAYS", 1))
            SpUtil.putBoolean("LUCKY_VIP_GIFT_NEED_SHOW", false)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this latest intent rather than the one that first
        // started the activity.
        setIntent(intent)
        showSelectedTab(intent)
    }

    private fun showSelectedTab(intent: Intent?) {
        // -1 means no tab was requested; any index outside 0 to 4, such as 7, is ignored and the
        // current page stays.
        val index = intent?.getIntExtra(KeyConst.KEY_SELECT_MAIN_TAB, -1) ?: -1
        if (index in tabIds.indices) {
            vb.viewPager.setCurrentItem(index, false)
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, covering both the reward check
        // and the purchase recheck.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

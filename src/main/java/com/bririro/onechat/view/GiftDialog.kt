/*
 * Shows a bottom popup where the user picks a gift and sends it to the user whose id was passed to
 * show. onCreate wires the buttons and calls requestData, which loads the goods and splits them
 * into banner pages. Each page is a four-column grid built by GoodsAdapter, and every grid reads
 * and writes the shared selectedGoods to draw its highlight. Sending checks VIP status and the
 * coin balance, then looks up the receiver, calls the gift API and posts a GiftMessage into the
 * private chat. Last, it reports the new gold balance through onSendSuccess.
 */
package com.bririro.onechat.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valralix.base.ktx.ImageOptions
import com.valralix.base.ktx.format
import com.valralix.base.ktx.llloge
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.net.ApiException
import com.valralix.base.utils.click
import com.valralix.base.utils.requireNotNull
import com.lxj.xpopup.core.BottomPopupView
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.Goods
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.GoodsApi
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.ui.message.GiftMessage
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogGiftBinding
import com.dallavia.onechat.databinding.ItemGiftBinding
import com.dallavia.onechat.databinding.LayoutGiftPageBinding
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import io.rong.imkit.IMCenter
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import com.valralix.base.utils.dp

@SuppressLint("NotifyDataSetChanged")
class GiftDialog(context: Context) : BottomPopupView(context) {
    /**
     * Gets the sent goods and the refreshed gold balance, or -1 when that balance can't be read
     * after a successful send.
     */
    private var onSendSuccess: (Goods, Int) -> Unit = { _, _ -> }
    private var selectedGoods: Goods? = null
    /**
     * Used both to look up the receiver with queryUserByVsId and, as a string, as the target id of
     * the private chat message.
     */
    private var id = 0
    private lateinit var vb: DialogGiftBinding

    /**
     * Lazy because vb is only bound in onCreate, so reading banner earlier throws. The cast gives
     * the layout's banner the generic types that setBanners' adapter needs.
     */
    private val banner by lazy {
        vb.banner as Banner<List<Goods>, BannerAdapter<List<Goods>, BaseDataBindingHolder<LayoutGiftPageBinding>>>
    }

    companion object {
        fun show(
            context: Context,
            id: Int,
            onSendSuccess: (Goods, Int) -> Unit = { _, _ -> }
        ) {
            // The builder only gathers settings here. Copying its popupInfo onto the dialog makes
            // back-press, outside-touch and destroy-on-dismiss apply without calling asCustom.
            val popup = XPopup.Builder(context)
            popup.dismissOnBackPressed(true)
            popup.dismissOnTouchOutside(true)
            popup.isDestroyOnDismiss(true)
            val dialog = GiftDialog(context)
            dialog.onSendSuccess = onSendSuccess
            dialog.id = id
            dialog.popupInfo = popup.popupInfo
            dialog.show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_gift

    override fun onCreate() {
        super.onCreate()
        vb=DialogGiftBinding.bind(popupImplView)
        vb.btnSend.click {
            // With no goods loaded, selectedGoods stays null and the button does nothing.
            val goods = selectedGoods ?: return@click
            if (UserManager.isVip) {
                sendGift(goods)
            } else {
                (YApp.application.currentActivity)?.also {
                    CoinChargeDialog.show(it)
                }
            }
        }
        vb.llCoin.click {
            CoinChargeDialog.show(context)
            dismiss()
        }
        requestData()
    }

    /**
     * Draws one page's grid; the highlight comes from comparing each item with the dialog-wide
     * selectedGoods, so any rebind picks up the latest choice.
     */
    inner class GoodsAdapter :
        BaseQuickAdapter<Goods, BaseDataBindingHolder<ItemGiftBinding>>(R.layout.item_gift) {
        override fun convert(holder: BaseDataBindingHolder<ItemGiftBinding>, item: Goods) {
            holder.dataBinding?.apply {
                root.setBackgroundResource(if (selectedGoods == item) R.drawable.bg_1aff4d67_r10 else 0)
                tvTitle.text = item.title
                ivGift.loadImage(context = context, url = item.url, options = ImageOptions())
                tvCoinCount.text = item.price.toString()
            }
        }
    }

    private fun requestData() {
        lifecycleScope.launch {
            kotlin.runCatching {
                // Refreshes the account details before the goods load; the empty callback ignores
                // the result.
                UserManager.getUserAccountDetail {}
                val goodsApi = HttpClient.retrofit.create(GoodsApi::class.java)
                val data = goodsApi.queryGoods(0)
                if (data.isFail()) throw ApiException(data)
                data.data.requireNotNull().map { it.goodsDto }
            }.onSuccess {
                // Preselects the first gift so Send works at once.
                selectedGoods = it.firstOrNull()
                // eight gifts per banner page
                setBanners(it.chunked(8))
            }.onFailure {
                it.llloge()
                toast(it.format())
            }
        }
    }

    private fun sendGift(goods: Goods) {
        // Checked against the locally cached balance: a gift costing 50 with 30 gold opens the
        // charge dialog and closes this one without any request.
        if (goods.price > UserManager.goldCount) {
            CoinChargeDialog.show(context)
            dismiss()
            return
        }
        lifecycleScope.launch {
            kotlin.runCatching {
                val userApi = HttpClient.retrofit.create(UserApi::class.java)
                val userResult =  userApi.queryUserByVsId(id)
                if (userResult.isFail()) throw ApiException(userResult)
                val userInfo = userResult.data.requireNotNull()
                val receiverId = userInfo.userId
                val receiverName = userInfo.nickname
                val appId = userInfo.appId
                val goodsApi = HttpClient.retrofit.create(GoodsApi::class.java)
                // Sends the sender from UserManager, which may be null, and the receiver's id,
                // name and appId from the lookup above, for one unit of the chosen goods.
                val giftResult = goodsApi.sendGift(
                    UserManager.userInfo?.userId,
                    UserManager.userInfo?.nickname,
                    appId,
                    receiverId,
                    receiverName,
                    goods.id,
                    1,
                    3
                )
                if (giftResult.isFail()) throw ApiException(giftResult)
                giftResult
            }.onSuccess {
                // The gift API's own message is shown when present, then the chat message is
                // posted.
                it.message?.also { msg -> toast(msg) }
                sendRongMessage(goods)
                // Fetches the balance on its own, so a failure here doesn't undo the send; it only
                // reports -1.
                val gold = kotlin.runCatching {
                    val userApi = HttpClient.retrofit.create(UserApi::class.java)
                    val userAccountDetail = userApi.getCurrentAccountDetail()
                    if (userAccountDetail.isFail()) throw ApiException(userAccountDetail)
                    userAccountDetail.data.requireNotNull().gold
                }.getOrElse { -1 }
                onSendSuccess(goods, gold)
                dismiss()
            }.onFailure {
                (if (it is ApiException) it.msg else it.message)?.also { msg -> toast(msg) }
                dismiss()
            }
        }
    }

    private fun sendRongMessage(goods: Goods) {
        val giftMessage = GiftMessage().apply {
            this.giftPic = goods.url
            this.giftName = goods.title
            this.giftNum = "1"
        }
        // Null callbacks mean the send result of the chat message isn't observed here.
        IMCenter.getInstance()
            .sendMessage(Message.obtain(id.toString(), Conversation.ConversationType.PRIVATE, giftMessage), null, null, null)
    }

    private fun setBanners(giftBanners: List<List<Goods>>) {
        val bannerAdapter =
            object : BannerAdapter<List<Goods>, BaseDataBindingHolder<LayoutGiftPageBinding>>(giftBanners) {
                override fun onCreateHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseDataBindingHolder<LayoutGiftPageBinding> {
                    val pageBinding = LayoutGiftPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return BaseDataBindingHolder(pageBinding.root)
                }

                override fun onBindView(
                    holder: BaseDataBindingHolder<LayoutGiftPageBinding>,
                    data: List<Goods>,
                    position: Int,
                    size: Int
                ) {
                    // The page layout's root is the RecyclerView itself, so itemView is cast
                    // directly.
                    val recyclerView = holder.itemView as RecyclerView
                    val goodsAdapter = GoodsAdapter()
                    // notifyDataSetChanged here resolves to the enclosing banner adapter, not the
                    // grid, so every page is rebound and a highlight on another page is cleared.
                    goodsAdapter.setOnItemClickListener { _, _, index ->
                        selectedGoods = goodsAdapter.getItem(index)
                        notifyDataSetChanged()
                    }
                    // Four columns with at most eight goods per page gives up to two rows, e.g. 19
                    // goods become pages of 8, 8 and 3.
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
                    recyclerView.adapter = goodsAdapter
                    goodsAdapter.setList(data)
                }
            }
        // Keeps far-off pages alive so their grids aren't rebuilt while swiping.
        banner.viewPager2.offscreenPageLimit = 100
        banner.setAdapter(bannerAdapter)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // refresh pages so the selection highlight stays in sync
            override fun onPageSelected(position: Int) {
                bannerAdapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        val indicator: RectangleIndicator = vb.indicator
        // False keeps the indicator where the dialog layout places it instead of attaching it
        // inside the banner.
        banner.setIndicator(indicator, false)
        banner.setIndicatorRadius(60)
        banner.setIndicatorNormalWidth(3.dp)
        banner.setIndicatorHeight(3.dp)
        banner.setIndicatorSelectedWidth(10.dp)
        banner.setIndicatorSelectedColor(ContextCompat.getColor(context, R.color.primary500))
        banner.setIndicatorNormalColor(Color.parseColor("#9E9E9E"))
        // Redraws the indicator so the width, height and colour settings above take effect.
        indicator.invalidate()
    }
}

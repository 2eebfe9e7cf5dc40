/*
 * Shared VIP purchase panel. bind attaches the plan adapter and click handlers, fills the benefits
 * banner from two string arrays, plays a bundled SVGA animation and loads the plans. requestPlans
 * caches the full plan list in DataHandler and hands it back. requestData keeps the first showType
 * 1 plan as PayUtils' discount offer, lists the showType 0 plans and preselects the first of them.
 * Tapping a row changes checkedPayConfig, and continuePay opens the payment-method sheet for that
 * plan. The plan request runs in the owner's lifecycle scope.
 */
package com.bririro.onechat.ui.pay

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.gson.Gson
import com.valralix.base.ktx.toast
import com.valralix.base.net.ApiException
import com.valralix.base.utils.click
import com.valralix.base.utils.requireNotNull
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.Indicator
import com.youth.banner.listener.OnPageChangeListener
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi
import com.bririro.onechat.view.webView.WebViewActivity
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ItemVipTypeBinding
import kotlinx.coroutines.launch

/**
 * The VIP offer that VipDialog and VipActivity both show: the privileges banner, the
 * subscription plans (showType 0) and Continue, which opens the payment sheet for the checked
 * plan. [bind] wires the views and loads the plans.
 */
@SuppressLint("SetTextI18n")
class VipOffer(
    private val context: Context,
    private val owner: LifecycleOwner,
    private val banner: Banner<*, *>,
    private val indicator: Indicator,
    private val rvVips: RecyclerView,
    private val svga: SVGAImageView,
    private val tvBannerTitle: TextView,
    private val tvBannerDetail: TextView,
    private val tvUserAgree: TextView,
    private val tvPrivacy: TextView,
    private val ivBottom: ImageView
) {
    /**
     * The selected plan, which convert compares by equality to tick one row. It is null until the
     * plans load, or when none has showType 0.
     */
    var checkedPayConfig: PayConfig? = null

    /**
     * Created lazily, on first use in bind. The click listener reads and writes checkedPayConfig.
     */
    private val adapter: BaseQuickAdapter<PayConfig, BaseDataBindingHolder<ItemVipTypeBinding>> by lazy {
        object : BaseQuickAdapter<PayConfig, BaseDataBindingHolder<ItemVipTypeBinding>>(R.layout.item_vip_type) {
            override fun convert(holder: BaseDataBindingHolder<ItemVipTypeBinding>, item: PayConfig) {
                val row = holder.dataBinding ?: return
                // The checked state is recomputed on every bind, which is why a click refreshes
                // the whole list.
                row.chk.isChecked = checkedPayConfig == item
                row.tvName.text = item.name
                row.tvPrice.text = "${item.title}"
                // Prefixes the price with the first character of title. For example, a title
                // beginning with "$" and a price of 9.99 show "$9.99". A null title puts the text
                // null before the price.
                row.tvAmount.text = "${item.title?.first()}${item.price}"
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                checkedPayConfig = getItem(position)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Holds the title and content views of one banner page.
     */
    private class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val content: TextView = itemView.findViewById(R.id.tv_content)
    }

    fun bind() {
        rvVips.adapter = adapter
        ivBottom.setOnClickListener {
            continuePay()
        }
        tvUserAgree.click {
            WebViewActivity.start(context, "https://video.app-site.example/protocols/pro/agreement.html")
        }
        tvPrivacy.click {
            WebViewActivity.start(context, "https://video.app-site.example/protocols/pro/privacy.html")
        }
        initBanner()
        // Decodes the raw vip SVGA resource, closing the stream afterwards (the final true), and
        // starts the animation once it is parsed. A decoding error leaves the view empty.
        SVGAParser(context).decodeFromInputStream(context.resources.openRawResource(R.raw.vip), "vip", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svga.setVideoItem(videoItem)
                svga.startAnimation()
            }

            override fun onError() {
            }
        }, true)
        // Plans are requested last, after the adapter has been attached, so setList fills the
        // visible list.
        requestData()
    }

    private fun initBanner() {
        val titles = context.resources.getStringArray(R.array.vip_banner_titles)
        val details = context.resources.getStringArray(R.array.vip_banner_details)
        // The banner arrives with unknown type parameters. The cast fixes them to Int pages so
        // this adapter can be set.
        @Suppress("UNCHECKED_CAST")
        val banner = banner as Banner<Int, BannerAdapter<Int, BannerHolder>>
        // The banner's data is just the indices of titles, so details must be at least as long as
        // titles.
        banner.setAdapter(object : BannerAdapter<Int, BannerHolder>(titles.indices.toList()) {
            override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
                return BannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_membership_banner, parent, false))
            }

            override fun onBindView(holder: BannerHolder, data: Int, position: Int, size: Int) {
                holder.title.text = titles[data]
                holder.content.text = details[data]
            }
        })
        // Passing false keeps the indicator as a separate view instead of adding it inside the
        // banner.
        banner.setIndicator(indicator, false)
        // Ties the banner's looping to the owner's lifecycle.
        banner.addBannerLifecycleObserver(owner)
        // Shows the first page's texts before any page change fires. An empty array leaves both
        // texts null.
        tvBannerTitle.text = titles.firstOrNull()
        tvBannerDetail.text = details.firstOrNull()
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Copies the selected page's title and detail into the header views.
            override fun onPageSelected(position: Int) {
                tvBannerTitle.text = titles[position]
                tvBannerDetail.text = details[position]
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun continuePay() {
        // Copied to a local val so that the null check smart-casts.
        val checkedPayConfig = this.checkedPayConfig
        if (checkedPayConfig == null) {
            toast("Select pay type")
            return
        }
        // discountPay is set to false before every purchase started from this panel, whatever an
        // earlier flow left there.
        PayUtils.discountPay = false
        PaymentMethodDialogFragment.show(context, checkedPayConfig)
    }

    /** A failed request leaves the list empty, so Continue only shows the toast. */
    private fun requestData() {
        requestPlans(owner) { list ->
            PayUtils.discountPayConfig = list.firstOrNull { it.showType == 1 }
            val vipList = list.filter { it.showType == 0 }
            // Example: for showTypes [1, 0, 0], the first plan is stored as the discount offer,
            // the other two are listed, and the second entry of the response is preselected.
            checkedPayConfig = vipList.firstOrNull()
            adapter.setList(vipList)
        }
    }

    companion object {
        /**
         * Fetches the VIP plans and caches them in DataHandler.buyProductItemsSubVip, which the
         * Play product query and VipSpecialDialog read.
         */
        fun requestPlans(owner: LifecycleOwner, onLoaded: (List<PayConfig>) -> Unit) {
            // Runs in the owner's lifecycleScope, so the request is cancelled when the owner is
            // destroyed.
            owner.lifecycleScope.launch {
                runCatching {
                    // Any failure, whether thrown by the call, by isFail or by requireNotNull, is
                    // caught by runCatching. onLoaded then never runs and the cache keeps its
                    // previous value.
                    val result = HttpClient.retrofit.create(PayApi::class.java).moneyConfig(2, 0, 3, showType = 0)
                    if (result.isFail()) throw ApiException(result)
                    result.data.requireNotNull()
                }.onSuccess { list ->
                    DataHandler.buyProductItemsSubVip = Gson().toJson(list)
                    onLoaded(list)
                }
            }
        }
    }
}

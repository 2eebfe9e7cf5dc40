/*
 * Bottom popup that shows recommended angels two at a time in a horizontal list and starts a call
 * when one is tapped. getData fetches the list, shows the first pair and keeps the rest in all.
 * Each Refresh tap shows the next pair from all, and fetches again once fewer than two remain.
 * Tapping an item checks permissions, requests a link, closes the popup and opens LinkActivity
 * with the returned channel data.
 */
package com.bririro.onechat.ui.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.valralix.base.net.ApiException
import com.valralix.base.utils.getInt
import com.valralix.base.utils.requireNotNull
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.Angel
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.AngleApi
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.home.adapter.HomeAngelAdapter
import com.bririro.onechat.utils.LinkUtils
import com.bririro.onechat.view.Permission
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogReclistBinding
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup

class RecListDialog(mContext: FragmentActivity) : BottomPopupView(mContext) {

    lateinit var vb: DialogReclistBinding
    /**
     * Angels waiting to be shown; each pair is removed once it is displayed.
     */
    var all = mutableListOf<Angel>()

    /**
     * Built on first use in onCreate; an item click passes the tapped angel to requestLink.
     */
    private val angelAdapter by lazy {
        HomeAngelAdapter(true).apply {
            setOnItemClickListener { adapter, view, position ->
                requestLink(getItem(position), mContext)
            }
        }
    }

    private fun getData() {
        val freeCardLinkPrice = LinkUtils.getFreeCardLinkPrice()
        YApp.globalScope.launch {
            runCatching {
                val api = HttpClient.retrofit.create(AngleApi::class.java)

                // Query with the gold balance when it exceeds the free-card link price
                val limit = if (freeCardLinkPrice < UserManager.goldCount) {
                    UserManager.goldCount
                } else {
                    LinkUtils.getFreeCardLinkPrice()
                }
                val result = api.queryLinkRecList(limit)
                // Turns a failed response into an exception so it reaches onFailure like any other
                // error.
                if (result.isFail()) {
                    throw ApiException(result)
                }
                result.data.requireNotNull()
            }.onSuccess {
                all = it.toMutableList()
                // Two or more: show the first pair and drop it from `all`, so Refresh starts at
                // the next pair.
                if (all.size >= 2) {
                    angelAdapter.setList(mutableListOf(all[0], all[1]))
                    all.removeAt(0)
                    all.removeAt(0)
                } else {
                    // With fewer than two items the whole list is shown and all still holds it, so
                    // the next Refresh calls getData again.
                    angelAdapter.setList(all)
                }
            }.onFailure {
                // On any failure the list group is hidden and the alternate group is shown
                // instead.
                vb.grop1.visibility = View.GONE
                vb.group2.visibility = View.VISIBLE
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_reclist

    companion object {
        fun show(context: FragmentActivity): RecListDialog {
            val builder = XPopup.Builder(context).apply {
                // Unlike PayAwardDialog, back press and outside taps close this popup.
                dismissOnBackPressed(true)
                dismissOnTouchOutside(true)
                isDestroyOnDismiss(true)
            }
            val view = RecListDialog(context)
            view.popupInfo = builder.popupInfo
            // show() returns the popup view, cast back so callers get this type.
            return view.show() as RecListDialog
        }
    }

    override fun onCreate() {
        vb = DialogReclistBinding.bind(popupImplView)
        vb.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vb.recyclerView.adapter = angelAdapter
        // Fetch only after the adapter is attached, since getData fills it.
        getData()


        vb.ivClose.setOnClickListener {
            dismiss()
        }

        vb.llRefresh.setOnClickListener {
            // Same pairing as getData. For example, if five are fetched, two are shown and three
            // remain; one tap shows the next two and leaves one; the following tap fetches again.
            if (all.size >= 2) {
                angelAdapter.setList(mutableListOf(all[0], all[1]))
                all.removeAt(0)
                all.removeAt(0)
            } else {
                getData()
            }
        }
    }


    private fun requestLink(userDetail: Angel, context: FragmentActivity) {
        // The link is requested only when the permission check reports success.
        Permission.checkPermissions(context) {
            if (it) {
                YApp.globalScope.launch {
                    // The result's cname, token and liveId are passed to LinkActivity, and the
                    // popup is dismissed before that screen opens.
                    val it = LinkUtils.requestLink(
                        userDetail.appId,
                        userDetail.userId, userDetail.price, true
                    )
                    dismiss()
                    LinkActivity.start(
                        context, userDetail.uid.getInt(),
                        userDetail.appId,
                        userDetail.userId,
                        userDetail.nickName,
                        userDetail.headImg,
                        it.cname,
                        it.token,
                        it.liveId
                    )
                }
            }
        }
    }
}

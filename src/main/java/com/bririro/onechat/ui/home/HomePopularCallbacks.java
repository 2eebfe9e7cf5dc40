/*
 * Bundles three callbacks around one stored fragment, and each forwards to a static handler: a()
 * goes to reloadAngelList, b() to CardFragment.onAngelItemClick, and onRefresh() to
 * refreshFromPull. The fragment is cast on each call, so it must be a HomePopularFragment for a()
 * and onRefresh().
 */
package com.bririro.onechat.ui.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valralix.base.common.BaseVmFragment;

/**
 * Shared load-more, pull-to-refresh and item-click callback that forwards to the owning fragment.
 */
public final class HomePopularCallbacks implements g0.h, SwipeRefreshLayout.OnRefreshListener, g0.d {
    public final BaseVmFragment fragment;

    public HomePopularCallbacks(BaseVmFragment f) { this.fragment = f; }

    @Override
    public final void a() {
        HomePopularFragment$angelAdapter$2.reloadAngelList((HomePopularFragment) fragment);
    }

    @Override
    public final void b(BaseQuickAdapter adapter, View view, int position) {
        // Unlike the other two callbacks, this one casts the fragment to CardFragment, so it works
        // only when the stored fragment is of that type.
        CardFragment.onAngelItemClick((CardFragment) fragment, adapter, view, position);
    }

    @Override
    public final void onRefresh() {
        HomePopularFragment.refreshFromPull((HomePopularFragment) fragment);
    }
}

/*
 * Forwards two callbacks for HomeStarFragment to its static handlers, a() to requestNextPage and
 * onRefresh() to refreshFromListener, each with the fragment given at construction.
 */
package com.bririro.onechat.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Load-more and pull-to-refresh callback that forwards to HomeStarFragment.
 */
public final class HomeStarCallbacks implements g0.h, SwipeRefreshLayout.OnRefreshListener {
    public final HomeStarFragment fragment;

    public HomeStarCallbacks(HomeStarFragment f) { this.fragment = f; }

    @Override
    public final void a() {
        HomeStarFragment$angelAdapter$2.requestNextPage(fragment);
    }

    @Override
    public final void onRefresh() {
        HomeStarFragment.refreshFromListener(fragment);
    }
}

/*
 * Forwards an item click from a list to a static handler belonging to one of two home fragments.
 * The handler receives the adapter and fragment captured at construction together with the clicked
 * adapter, view and position. The index chosen at construction decides both the handler and the
 * concrete types that the stored adapter and fragment are cast to.
 */
package com.bririro.onechat.ui.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valralix.base.common.BaseVmFragment;
import com.bririro.onechat.ui.home.adapter.HomeAngelAdapter;
import com.bririro.onechat.ui.home.adapter.HomeStatusAdapter;

/**
 * Item-click callback for the home lists; {@code index} selects which fragment handler is used.
 */
public final class HomeItemClickListener implements g0.d {
    /**
     * Selects the handler: 0 and 1 go to HomePopularFragment handlers, and any other value goes to
     * HomeStarFragment.
     */
    public final int index;
    public final BaseQuickAdapter adapter;
    public final BaseVmFragment fragment;

    public HomeItemClickListener(BaseQuickAdapter adapter, BaseVmFragment fragment, int idx) {
        this.index = idx;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void b(BaseQuickAdapter adapter, View view, int position) {
        // The stored objects must match the index: 1 needs a HomeStatusAdapter, other values need
        // a HomeAngelAdapter, and 0 and 1 need a HomePopularFragment. A mismatch surfaces as a
        // ClassCastException on the first click, not at construction.
        switch (index) {
            case 0:
                HomePopularFragment$angelAdapter$2.onAngelItemClick(
                    (HomeAngelAdapter) this.adapter, (HomePopularFragment) fragment, adapter, view, position);
                break;
            case 1:
                HomePopularFragment$statusListAdapter$2.onStatusItemClick(
                    (HomeStatusAdapter) this.adapter, (HomePopularFragment) fragment, adapter, view, position);
                break;
            default:
                HomeStarFragment$angelAdapter$2.onAngelItemClick(
                    (HomeAngelAdapter) this.adapter, (HomeStarFragment) fragment, adapter, view, position);
                break;
        }
    }
}

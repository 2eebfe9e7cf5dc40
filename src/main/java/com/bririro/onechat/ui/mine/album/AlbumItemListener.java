/*
 * Relays clicks from the album photo adapter to static handlers. Each call passes the adapter and
 * activity captured at construction, together with the clicked adapter, view and position.
 */
package com.bririro.onechat.ui.mine.album;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import g0.b_2;
import g0.d;

public final class AlbumItemListener implements d, b_2 {

    public final AlbumActivity.PhotoAdapter adapter;
    public final AlbumActivity activity;

    public AlbumItemListener(AlbumActivity.PhotoAdapter photoAdapter, AlbumActivity albumActivity) {
        this.adapter = photoAdapter;
        this.activity = albumActivity;
    }

    /**
     * Gives the same result as the other constructor with the parameters swapped, so both fields
     * end up identical either way.
     */
    public AlbumItemListener(AlbumActivity albumActivity, AlbumActivity.PhotoAdapter photoAdapter) {
        this.activity = albumActivity;
        this.adapter = photoAdapter;
    }

    /**
     * Entry point for the delete handler, while b forwards the same arguments to the item-click
     * handler instead.
     */
    public final void a(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        AlbumActivity$albumAdapter$2.onDeleteItemClick(this.adapter, this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public final void b(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        AlbumActivity$albumAdapter$2.onAlbumItemClick(this.adapter, this.activity, baseQuickAdapter, view, i);
    }
}

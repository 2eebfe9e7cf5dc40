/*
 * View binding for the layout_loading_dialog layout, exposing its LinearLayout root, a LoadingView
 * and a title TextView. inflate produces the view unattached, optionally adds it to the given
 * parent, and passes it to bind. bind finds the two required children by id and throws naming the
 * first one missing.
 */
package com.valralix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralix.base.R;
import com.lxj.xpopup.widget.LoadingView;

@SuppressWarnings("ALL")
public final class LayoutLoadingDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoadingView loadview;

    @NonNull
    public final TextView tvTitle;

    private LayoutLoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadview,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.loadview = loadview;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so that attaching happens only through addView below; a true
        // attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the missing view.
        int id;
        // If loadview is absent, the block breaks before tv_title is checked, so the message names
        // loadview.
        missingId:
        {
            id = R.id.loadview;
            LoadingView loadview = ViewBindings.findChildViewById(rootView, id);
            if (loadview == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new LayoutLoadingDialogBinding((LinearLayout) rootView, loadview, tvTitle);
        }
        // Converts the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

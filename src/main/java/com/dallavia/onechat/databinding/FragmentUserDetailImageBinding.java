/*
 * Wraps the fragment_user_detail_image layout, whose whole content is a single ImageView that is
 * also its root. bind looks nothing up by ID: it rejects null and casts the root, so iv and
 * getRoot return the same object.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallavia.onechat.R;

public final class FragmentUserDetailImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView iv;

    /**
     * Both parameters receive the same view, so iv and rootView are one object.
     */
    private FragmentUserDetailImageBinding(@NonNull ImageView rootView, @NonNull ImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserDetailImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_detail_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserDetailImageBinding bind(@NonNull View rootView) {
        // With no child lookup there is no missing-view path; a null root is reported with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is any other kind of view.
        ImageView iv = (ImageView) rootView;

        return new FragmentUserDetailImageBinding((ImageView) rootView, iv);
    }
}

/*
 * Gives typed, non-null access to the four child views of the fragment_user_detail_video layout.
 * inflate builds the layout and passes its root to bind, which looks up ivCover, vNext, vPrev and
 * videoView by ID, in that order. The binding is constructed only when all four are present;
 * otherwise bind throws a NullPointerException naming the first missing ID. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.view.video.EmptyControlVideo;
import com.dallavia.onechat.R;

public final class FragmentUserDetailVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    /**
     * vNext and vPrev are both plain View, so the compiler cannot catch them being swapped in the
     * constructor call; bind passes vNext before vPrev to match the parameter order.
     */
    @NonNull
    public final View vNext;

    @NonNull
    public final View vPrev;

    @NonNull
    public final EmptyControlVideo videoView;

    private FragmentUserDetailVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCover, @NonNull View vNext, @NonNull View vPrev,
            @NonNull EmptyControlVideo videoView) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.vNext = vNext;
        this.vPrev = vPrev;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null, since addView is then called on it, and that happens before bind can throw.
        View root = inflater.inflate(R.layout.fragment_user_detail_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserDetailVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first absent view; a found view of the
            // wrong class fails with ClassCastException at the assignment.
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.v_next;
            View vNext = ViewBindings.findChildViewById(rootView, id);
            if (vNext == null) {
                break missingId;
            }

            id = R.id.v_prev;
            View vPrev = ViewBindings.findChildViewById(rootView, id);
            if (vPrev == null) {
                break missingId;
            }

            id = R.id.video_view;
            EmptyControlVideo videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Runs only once all four lookups succeed; the cast fails with ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentUserDetailVideoBinding((ConstraintLayout) rootView, ivCover, vNext,
                    vPrev, videoView);
        }
        // id here is the missing view's ID, turned into a readable name such as
        // "com.dallavia.onechat:id/v_next".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

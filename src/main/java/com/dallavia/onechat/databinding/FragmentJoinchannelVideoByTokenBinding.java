/*
 * Binds a screen laid out for joining a video channel. It has three text fields, a join button, a
 * camera-switch button, and four VideoReportLayout slots arranged in rows inside a video
 * container. inflate creates the layout and passes it to bind. bind looks up all thirteen child
 * views in the declared order and stops at the first one missing. Only then does it build an
 * instance through the private constructor, so every public field is non-null afterwards. getRoot
 * returns the outer constraint layout.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.ui.test.VideoReportLayout;
import com.dallavia.onechat.R;

public final class FragmentJoinchannelVideoByTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnJoin;

  @NonNull
  public final Button btnSwitchCamera;

  /**
   * The app id, channel and token fields are separate views; reading what was typed into them is
   * left to the code that owns this binding.
   */
  @NonNull
  public final AppCompatEditText etAppId;

  @NonNull
  public final AppCompatEditText etChannel;

  @NonNull
  public final AppCompatEditText etToken;

  /**
   * The local slot and the three remote slots share one view type, so they are told apart only by
   * which field holds them.
   */
  @NonNull
  public final VideoReportLayout flLocal;

  @NonNull
  public final VideoReportLayout flRemote;

  @NonNull
  public final VideoReportLayout flRemote2;

  @NonNull
  public final VideoReportLayout flRemote3;

  @NonNull
  public final LinearLayout llJoin;

  /**
   * The container and its two rows are bound as separate fields, so callers can show, hide or
   * rearrange a row without searching the tree.
   */
  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final LinearLayout videoContainerRow1;

  @NonNull
  public final LinearLayout videoContainerRow2;

  /**
   * Arguments arrive in the same order bind looks them up, and each one is stored unchanged.
   */
  private FragmentJoinchannelVideoByTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnJoin, @NonNull Button btnSwitchCamera,
      @NonNull AppCompatEditText etAppId, @NonNull AppCompatEditText etChannel,
      @NonNull AppCompatEditText etToken, @NonNull VideoReportLayout flLocal,
      @NonNull VideoReportLayout flRemote, @NonNull VideoReportLayout flRemote2,
      @NonNull VideoReportLayout flRemote3, @NonNull LinearLayout llJoin,
      @NonNull LinearLayout videoContainer, @NonNull LinearLayout videoContainerRow1,
      @NonNull LinearLayout videoContainerRow2) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnSwitchCamera = btnSwitchCamera;
    this.etAppId = etAppId;
    this.etChannel = etChannel;
    this.etToken = etToken;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.flRemote2 = flRemote2;
    this.flRemote3 = flRemote3;
    this.llJoin = llJoin;
    this.videoContainer = videoContainer;
    this.videoContainerRow1 = videoContainerRow1;
    this.videoContainerRow2 = videoContainerRow2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinchannelVideoByTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the single-argument form never attaches the view and leaves it without
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinchannelVideoByTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the addView below attaches it
    // at most once.
    View root = inflater.inflate(R.layout.fragment_joinchannel_video_by_token, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinchannelVideoByTokenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The join controls are checked first and the video views after them, so when several views
      // are missing, the error names the earliest one in this order.
      id = R.id.btn_join;
      AppCompatButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      Button btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.et_app_id;
      AppCompatEditText etAppId = ViewBindings.findChildViewById(rootView, id);
      if (etAppId == null) {
        break missingId;
      }

      id = R.id.et_channel;
      AppCompatEditText etChannel = ViewBindings.findChildViewById(rootView, id);
      if (etChannel == null) {
        break missingId;
      }

      id = R.id.et_token;
      AppCompatEditText etToken = ViewBindings.findChildViewById(rootView, id);
      if (etToken == null) {
        break missingId;
      }

      // A view with this id that is not a VideoReportLayout would fail at this assignment with a
      // ClassCastException, not with the missing-id error.
      id = R.id.fl_local;
      VideoReportLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
        break missingId;
      }

      id = R.id.fl_remote;
      VideoReportLayout flRemote = ViewBindings.findChildViewById(rootView, id);
      if (flRemote == null) {
        break missingId;
      }

      id = R.id.fl_remote2;
      VideoReportLayout flRemote2 = ViewBindings.findChildViewById(rootView, id);
      if (flRemote2 == null) {
        break missingId;
      }

      id = R.id.fl_remote3;
      VideoReportLayout flRemote3 = ViewBindings.findChildViewById(rootView, id);
      if (flRemote3 == null) {
        break missingId;
      }

      id = R.id.ll_join;
      LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.video_container;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_container_row1;
      LinearLayout videoContainerRow1 = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerRow1 == null) {
        break missingId;
      }

      // The last check; passing it means all thirteen lookups succeeded and the constructor can
      // run.
      id = R.id.video_container_row2;
      LinearLayout videoContainerRow2 = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerRow2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentJoinchannelVideoByTokenBinding((ConstraintLayout) rootView, btnJoin,
          btnSwitchCamera, etAppId, etChannel, etToken, flLocal, flRemote, flRemote2, flRemote3,
          llJoin, videoContainer, videoContainerRow1, videoContainerRow2);
    }
    // For example, if fl_remote3 is absent, the break leaves id at R.id.fl_remote3, and the thrown
    // message ends with that view's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

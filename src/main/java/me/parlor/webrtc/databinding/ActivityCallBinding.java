/*
 * Binds the call screen layout to typed fields: a FrameLayout root holding WebRTC video renderers,
 * call control buttons and a room ID label. inflate creates the layout without letting the
 * inflater attach it, then hands the inflated root to bind. bind resolves each child by resource
 * ID and builds the binding only when all eight are found; the first absent one ends binding with
 * a NullPointerException naming that ID.
 */
package me.parlor.webrtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.webrtc.R;

import org.webrtc.SurfaceViewRenderer;

public final class ActivityCallBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonCallDisconnect;

  @NonNull
  public final ImageButton buttonCallSwitchCamera;

  @NonNull
  public final ImageButton buttonCallToggleMic;

  @NonNull
  public final LinearLayout buttonsCallContainer;

  @NonNull
  public final SurfaceViewRenderer fullscreenVideoView;

  @NonNull
  public final LinearLayout generatedRoomId;

  @NonNull
  public final SurfaceViewRenderer pipVideoView;

  @NonNull
  public final TextView roomID;

  private ActivityCallBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonCallDisconnect, @NonNull ImageButton buttonCallSwitchCamera,
      @NonNull ImageButton buttonCallToggleMic, @NonNull LinearLayout buttonsCallContainer,
      @NonNull SurfaceViewRenderer fullscreenVideoView, @NonNull LinearLayout generatedRoomId,
      @NonNull SurfaceViewRenderer pipVideoView, @NonNull TextView roomID) {
    this.rootView = rootView;
    this.buttonCallDisconnect = buttonCallDisconnect;
    this.buttonCallSwitchCamera = buttonCallSwitchCamera;
    this.buttonCallToggleMic = buttonCallToggleMic;
    this.buttonsCallContainer = buttonsCallContainer;
    this.fullscreenVideoView = fullscreenVideoView;
    this.generatedRoomId = generatedRoomId;
    this.pipVideoView = pipVideoView;
    this.roomID = roomID;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is done by hand below so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced here, so it must be supplied.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried;
    // the return inside runs only when every lookup succeeded.
    missingId: {
      id = R.id.button_call_disconnect;
      // findChildViewById yields null when no view under rootView carries this ID.
      ImageButton buttonCallDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallDisconnect == null) {
        break missingId;
      }

      id = R.id.button_call_switch_camera;
      ImageButton buttonCallSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallSwitchCamera == null) {
        break missingId;
      }

      id = R.id.button_call_toggle_mic;
      ImageButton buttonCallToggleMic = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallToggleMic == null) {
        break missingId;
      }

      id = R.id.buttons_call_container;
      LinearLayout buttonsCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsCallContainer == null) {
        break missingId;
      }

      id = R.id.fullscreen_video_view;
      SurfaceViewRenderer fullscreenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideoView == null) {
        break missingId;
      }

      id = R.id.generated_room_id;
      LinearLayout generatedRoomId = ViewBindings.findChildViewById(rootView, id);
      if (generatedRoomId == null) {
        break missingId;
      }

      id = R.id.pip_video_view;
      SurfaceViewRenderer pipVideoView = ViewBindings.findChildViewById(rootView, id);
      if (pipVideoView == null) {
        break missingId;
      }

      id = R.id.roomID;
      TextView roomID = ViewBindings.findChildViewById(rootView, id);
      if (roomID == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of another type throws ClassCastException.
      return new ActivityCallBinding((FrameLayout) rootView, buttonCallDisconnect,
          buttonCallSwitchCamera, buttonCallToggleMic, buttonsCallContainer, fullscreenVideoView,
          generatedRoomId, pipVideoView, roomID);
    }
    // Example: if pip_video_view is absent, id is R.id.pip_video_view here and the message ends
    // with that resource's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

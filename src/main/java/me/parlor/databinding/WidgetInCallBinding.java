/*
 * Binds the widget_in_call layout, a FrameLayout root containing a ViewFlipper and three included
 * sub-layouts, each exposed as its own nested binding object rather than a bare view. bind finds
 * the flipper first. For each include it then finds the root view by id and passes it to that
 * component binding's bind, so the nested class resolves the included children. Inflation goes
 * through the same bind, and a missing id at this level raises a NullPointerException naming it.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class WidgetInCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewFlipper inCallWidgetFlipper;

  @NonNull
  public final ComponentInCallProfileBinding profile;

  @NonNull
  public final ComponentInCallWaitingForUserBinding waitingForUser;

  @NonNull
  public final ComponentInCallWaitingInQueueBinding waitingInQueue;

  private WidgetInCallBinding(@NonNull FrameLayout rootView,
      @NonNull ViewFlipper inCallWidgetFlipper, @NonNull ComponentInCallProfileBinding profile,
      @NonNull ComponentInCallWaitingForUserBinding waitingForUser,
      @NonNull ComponentInCallWaitingInQueueBinding waitingInQueue) {
    this.rootView = rootView;
    this.inCallWidgetFlipper = inCallWidgetFlipper;
    this.profile = profile;
    this.waitingForUser = waitingForUser;
    this.waitingInQueue = waitingInQueue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_in_call, parent, false);
    // Attaching is done by hand after inflating with false, so true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.in_call_widget_flipper;
      ViewFlipper inCallWidgetFlipper = ViewBindings.findChildViewById(rootView, id);
      if (inCallWidgetFlipper == null) {
        break missingId;
      }

      id = R.id.profile;
      // Found as a plain View because only the nested binding needs its concrete type. The null
      // check runs before the nested bind, so a missing include is reported here under its own id.
      View profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly and bypasses the
      // missingId handling below.
      ComponentInCallProfileBinding binding_profile = ComponentInCallProfileBinding.bind(profile);

      id = R.id.waiting_for_user;
      View waitingForUser = ViewBindings.findChildViewById(rootView, id);
      if (waitingForUser == null) {
        break missingId;
      }
      ComponentInCallWaitingForUserBinding binding_waitingForUser = ComponentInCallWaitingForUserBinding.bind(waitingForUser);

      id = R.id.waiting_in_queue;
      View waitingInQueue = ViewBindings.findChildViewById(rootView, id);
      if (waitingInQueue == null) {
        break missingId;
      }
      ComponentInCallWaitingInQueueBinding binding_waitingInQueue = ComponentInCallWaitingInQueueBinding.bind(waitingInQueue);

      return new WidgetInCallBinding((FrameLayout) rootView, inCallWidgetFlipper, binding_profile,
          binding_waitingForUser, binding_waitingInQueue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

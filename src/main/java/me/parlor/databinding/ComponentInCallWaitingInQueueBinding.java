/*
 * Binds the component_in_call_waiting_in_queue layout: a ConstraintLayout root with an ad
 * container, a waiting text, a SpinKitView spinner and a text widget container. bind looks up the
 * four children in field order and throws, naming the id, at the first one missing. Only when all
 * four exist does it cast the root and build the binding. The root is exposed twice, through
 * getRoot() and as waitingInQueueView.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import me.parlor.R;
import me.parlor.ui.ads.NativeNormalAdViewContainer;

public final class ComponentInCallWaitingInQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeNormalAdViewContainer admobNativeKeyCallWaitMiddle;

  @NonNull
  public final AppCompatTextView callTextWaitInQueue;

  @NonNull
  public final SpinKitView spinKitView;

  @NonNull
  public final RelativeLayout textCallWidgetContainer;

  @NonNull
  public final ConstraintLayout waitingInQueueView;

  private ComponentInCallWaitingInQueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeNormalAdViewContainer admobNativeKeyCallWaitMiddle,
      @NonNull AppCompatTextView callTextWaitInQueue, @NonNull SpinKitView spinKitView,
      @NonNull RelativeLayout textCallWidgetContainer,
      @NonNull ConstraintLayout waitingInQueueView) {
    this.rootView = rootView;
    this.admobNativeKeyCallWaitMiddle = admobNativeKeyCallWaitMiddle;
    this.callTextWaitInQueue = callTextWaitInQueue;
    this.spinKitView = spinKitView;
    this.textCallWidgetContainer = textCallWidgetContainer;
    this.waitingInQueueView = waitingInQueueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInCallWaitingInQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInCallWaitingInQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout root rather than parent. Parent
    // must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.component_in_call_waiting_in_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInCallWaitingInQueueBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that on a break, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.admobNativeKeyCallWaitMiddle;
      // A view with this id but of another class would throw ClassCastException on assignment
      // instead of reaching the null check.
      NativeNormalAdViewContainer admobNativeKeyCallWaitMiddle = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeKeyCallWaitMiddle == null) {
        break missingId;
      }

      id = R.id.call_text_wait_in_queue;
      AppCompatTextView callTextWaitInQueue = ViewBindings.findChildViewById(rootView, id);
      if (callTextWaitInQueue == null) {
        break missingId;
      }

      id = R.id.spin_kit_view;
      SpinKitView spinKitView = ViewBindings.findChildViewById(rootView, id);
      if (spinKitView == null) {
        break missingId;
      }

      id = R.id.text_call_widget_container;
      RelativeLayout textCallWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (textCallWidgetContainer == null) {
        break missingId;
      }

      // The root is not looked up, because the child search skips the root view itself. The cast
      // throws for a root that is not a ConstraintLayout.
      ConstraintLayout waitingInQueueView = (ConstraintLayout) rootView;

      return new ComponentInCallWaitingInQueueBinding((ConstraintLayout) rootView,
          admobNativeKeyCallWaitMiddle, callTextWaitInQueue, spinKitView, textCallWidgetContainer,
          waitingInQueueView);
    }
    // Example: with no spin_kit_view present, the first two lookups pass, id is R.id.spin_kit_view
    // at the break, and the message ends in id/spin_kit_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

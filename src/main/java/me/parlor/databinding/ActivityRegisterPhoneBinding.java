/*
 * View binding for the activity_register_phone layout: inflate() builds the view tree and passes
 * its root to bind(), which finds the one required child, the FrameLayout fragment_verify_phone,
 * and wraps both in a binding. The root must be a LinearLayout because bind() casts it, and a
 * missing child aborts with a NullPointerException naming the ID.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ActivityRegisterPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentVerifyPhone;

  private ActivityRegisterPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentVerifyPhone) {
    this.rootView = rootView;
    this.fragmentVerifyPhone = fragmentVerifyPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout parameters; attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPhoneBinding bind(@NonNull View rootView) {
    // A missing child view is reported by its resource name.
    String missingId;
    // The success path returns from inside the labeled block, while break jumps past it straight
    // to the throw.
    missingId: {
      FrameLayout fragmentVerifyPhone = ViewBindings.findChildViewById(rootView, R.id.fragment_verify_phone);
      if (fragmentVerifyPhone == null) {
        missingId = rootView.getResources().getResourceName(R.id.fragment_verify_phone);
        break missingId;
      }
      return new ActivityRegisterPhoneBinding((LinearLayout) rootView, fragmentVerifyPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the component_signup_login_next layout, a RelativeLayout root holding an ImageView and a
 * TextView. Both inflate overloads build the tree and pass its root to bind. bind resolves each
 * required child by id and throws a NullPointerException naming the first one it cannot find.
 * NextLayout is the root itself, so it and getRoot return the same object.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ComponentSignupLoginNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageViewNext;

  @NonNull
  public final RelativeLayout NextLayout;

  @NonNull
  public final TextView TextViewNext;

  private ComponentSignupLoginNextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageViewNext, @NonNull RelativeLayout NextLayout,
      @NonNull TextView TextViewNext) {
    this.rootView = rootView;
    this.ImageViewNext = ImageViewNext;
    this.NextLayout = NextLayout;
    this.TextViewNext = TextViewNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSignupLoginNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSignupLoginNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned value the inflated
    // root, which bind expects. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.component_signup_login_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSignupLoginNextBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Each break leaves the block with id still set to the view that was missing. For example, if
    // only TextViewNext is absent, id is R.id.TextViewNext when the block exits, and the message
    // names that view.
    missingId: {
      id = R.id.ImageViewNext;
      ImageView ImageViewNext = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewNext == null) {
        break missingId;
      }

      // No lookup is made for this one because the root is this view; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout NextLayout = (RelativeLayout) rootView;

      id = R.id.TextViewNext;
      TextView TextViewNext = ViewBindings.findChildViewById(rootView, id);
      if (TextViewNext == null) {
        break missingId;
      }

      return new ComponentSignupLoginNextBinding((RelativeLayout) rootView, ImageViewNext,
          NextLayout, TextViewNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

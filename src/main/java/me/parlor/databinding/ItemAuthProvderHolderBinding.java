/*
 * Binds a list item layout with a LinearLayout root, an ImageView and a TextView. The inflate
 * overloads produce the root and hand it to bind, which looks up ic_linked and then link_sate. It
 * builds the binding only when both exist, and otherwise throws with the missing id's resource
 * name.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ItemAuthProvderHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLinked;

  /**
   * Filled from R.id.link_sate, the second and last id that bind searches for.
   */
  @NonNull
  public final TextView linkSate;

  private ItemAuthProvderHolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLinked,
      @NonNull TextView linkSate) {
    this.rootView = rootView;
    this.icLinked = icLinked;
    this.linkSate = linkSate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthProvderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthProvderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. A non-null parent supplies layout
    // parameters without the root being attached during inflation.
    View root = inflater.inflate(R.layout.item_auth_provder_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthProvderHolderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_linked;
      ImageView icLinked = ViewBindings.findChildViewById(rootView, id);
      if (icLinked == null) {
        break missingId;
      }

      id = R.id.link_sate;
      TextView linkSate = ViewBindings.findChildViewById(rootView, id);
      if (linkSate == null) {
        break missingId;
      }

      return new ItemAuthProvderHolderBinding((LinearLayout) rootView, icLinked, linkSate);
    }
    // If ic_linked is absent, link_sate is never searched, so the name reported is always that of
    // the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

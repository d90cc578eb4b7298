/*
 * Keeps direct references to the views of the item_contact_header layout: a RelativeLayout root
 * and a headerTitle TextView. Both inflate overloads end in bind, which casts the root, looks up
 * the title by ID, and then either builds the holder or throws an error naming the missing ID. The
 * root also fills contactLayout, so those two fields point at the same view.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ItemContactHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contactLayout;

  @NonNull
  public final TextView headerTitle;

  private ItemContactHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contactLayout, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes are resolved against it;
    // attachToParent false stops the inflater adding the view. Adding happens below, so parent
    // must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_contact_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactHeaderBinding bind(@NonNull View rootView) {
    // The root itself serves as contactLayout, so a layout whose root is not a RelativeLayout
    // fails here with ClassCastException.
    RelativeLayout contactLayout = (RelativeLayout) rootView;
    int id;
    // id always holds the last ID looked up, so a break out of this block reports exactly the view
    // that was absent.
    missingId: {
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new ItemContactHeaderBinding((RelativeLayout) rootView, contactLayout, headerTitle);
    }
    // getResourceName gives a string such as "me.parlor:id/headerTitle", which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

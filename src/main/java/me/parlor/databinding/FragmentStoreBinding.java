/*
 * Binds the store layout, whose root is a NestedScrollView, to its single RecyclerView of SKU
 * details. The inflate overloads create the root and pass it to bind. Bind searches for the list
 * and either returns the binding or throws naming the missing id.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView skuDetailsList;

  private FragmentStoreBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView skuDetailsList) {
    this.rootView = rootView;
    this.skuDetailsList = skuDetailsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    // With attachToParent true, the root is added as the parent's last child; a null parent then
    // fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.skuDetailsList;
      RecyclerView skuDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (skuDetailsList == null) {
        break missingId;
      }

      // Reached only when the list was found; the root must be a NestedScrollView or this cast
      // throws.
      return new FragmentStoreBinding((NestedScrollView) rootView, skuDetailsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

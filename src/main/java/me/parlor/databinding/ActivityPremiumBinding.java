/*
 * Gives typed access to the views of the activity_premium layout: the toolbar, the details block,
 * the purchases list, its error text and two buttons. inflate loads the layout and hands the root
 * to bind. bind checks each id in the order the fields are declared and stops at the first one
 * that is missing.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.parlor.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final RecyclerView purchases;

  @NonNull
  public final TextView purchasesError;

  @NonNull
  public final MaterialButton btnPremium;

  @NonNull
  public final TextView restorePurchases;

  /**
   * Private constructor; every reference passed in has already been checked against null in bind.
   */
  private ActivityPremiumBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout details, @NonNull RecyclerView purchases, @NonNull TextView purchasesError, @NonNull MaterialButton btnPremium, @NonNull TextView restorePurchases) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.details = details;
    this.purchases = purchases;
    this.purchasesError = purchasesError;
    this.btnPremium = btnPremium;
    this.restorePurchases = restorePurchases;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller adds the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root take layout params from that parent's
    // type.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the root's descendants, so the view need not be a direct child.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.purchases;
      RecyclerView purchases = ViewBindings.findChildViewById(rootView, id);
      if (purchases == null) {
        break missingId;
      }

      id = R.id.purchases_error;
      TextView purchasesError = ViewBindings.findChildViewById(rootView, id);
      if (purchasesError == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      MaterialButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.restore_purchases;
      TextView restorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchases == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must itself be a LinearLayout, or
      // the cast throws.
      return new ActivityPremiumBinding((LinearLayout) rootView, toolbar, details, purchases, purchasesError, btnPremium, restorePurchases);
    }
    // For example, a missing restore_purchases view gives a message ending in
    // me.parlor:id/restore_purchases.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_purchases layout. That includes a nested
 * ViewToolbarBinding for the toolbar layout brought in under the include id. bind first resolves
 * the include and binds its contents, then finds the remaining views one by one. If a required id
 * is absent, it throws with that id's resource name.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ActivityPurchasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar layout, not a single view.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final TextView coinsCountTextView;

  @NonNull
  public final TextView creditsCountTextView;

  @NonNull
  public final Button historyButton;

  @NonNull
  public final ProgressBar purchaseProgress;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPurchasesBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding include, @NonNull TextView coinsCountTextView, @NonNull TextView creditsCountTextView, @NonNull Button historyButton, @NonNull ProgressBar purchaseProgress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.include = include;
    this.coinsCountTextView = coinsCountTextView;
    this.creditsCountTextView = creditsCountTextView;
    this.historyButton = historyButton;
    this.purchaseProgress = purchaseProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately through addView, so the binding always wraps the inflated root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include tag's id becomes the id of the included layout's root, so the lookup finds
      // that root view.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binds the views inside the include. ViewToolbarBinding.bind does its own checks, so a view
      // missing there fails inside that call and not through the missingId block below.
      ViewToolbarBinding binding_include = ViewToolbarBinding.bind(include);

      id = R.id.coinsCount_textView;
      TextView coinsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinsCountTextView == null) {
        break missingId;
      }

      id = R.id.creditsCount_textView;
      TextView creditsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditsCountTextView == null) {
        break missingId;
      }

      id = R.id.history_button;
      Button historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.purchase_progress;
      ProgressBar purchaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgress == null) {
        break missingId;
      }

      // Looked up last. If it is absent, the code leaves the block and the message names
      // recyclerView, even though every earlier view was found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new ActivityPurchasesBinding((LinearLayout) rootView, binding_include, coinsCountTextView, creditsCountTextView, historyButton, purchaseProgress, recyclerView);
    }
    // getResourceName gives package, type and entry, for example me.parlor:id/history_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

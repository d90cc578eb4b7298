/*
 * Binds the item_premium_purchase layout, whose nine named children (text views, two FrameLayouts,
 * a constraint Group and a radio button) become public final fields. inflate creates the tree and
 * defers to bind. bind resolves each id in a fixed order and builds the object only when all nine
 * are present; otherwise it throws naming the first id that failed.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import me.parlor.R;

public final class ItemPremiumPurchaseBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView active;

  @NonNull
  public final FrameLayout disableLayer;

  @NonNull
  public final MaterialTextView discount;

  @NonNull
  public final Group discountGroup;

  @NonNull
  public final MaterialTextView discountPercent;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialRadioButton radio;

  @NonNull
  public final MaterialTextView title;

  /**
   * Ten non-null views come in with no checks here; the null checks all live in bind.
   */
  private ItemPremiumPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView active, @NonNull FrameLayout disableLayer,
      @NonNull MaterialTextView discount, @NonNull Group discountGroup,
      @NonNull MaterialTextView discountPercent, @NonNull FrameLayout line,
      @NonNull MaterialTextView price, @NonNull MaterialRadioButton radio,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.active = active;
    this.disableLayer = disableLayer;
    this.discount = discount;
    this.discountGroup = discountGroup;
    this.discountPercent = discountPercent;
    this.line = line;
    this.price = price;
    this.radio = radio;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: with true it would return the parent instead of the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_premium_purchase, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumPurchaseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // The nine lookups run from active through title; a root missing only price and title is
    // reported as missing price, the earlier of the two.
    missingId: {
      id = R.id.active;
      MaterialTextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.disableLayer;
      FrameLayout disableLayer = ViewBindings.findChildViewById(rootView, id);
      if (disableLayer == null) {
        break missingId;
      }

      id = R.id.discount;
      MaterialTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountGroup;
      // The Group is looked up like any other child, and the generic result is cast on assignment,
      // so a view of another type under this id fails here with ClassCastException.
      Group discountGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.discountPercent;
      MaterialTextView discountPercent = ViewBindings.findChildViewById(rootView, id);
      if (discountPercent == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.radio;
      MaterialRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ItemPremiumPurchaseBinding((ConstraintLayout) rootView, active, disableLayer,
          discount, discountGroup, discountPercent, line, price, radio, title);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the content_lce_massages layout: a FrameLayout root holding a RecyclerView content view, a
 * TextView error view and a ProgressBar loading view. Inflation always goes through bind. bind
 * requires all three children and throws a NullPointerException naming the first missing id. The
 * binding keeps no state beyond these view references.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ContentLceMassagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ProgressBar loadingView;

  private ContentLceMassagesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentView, @NonNull TextView errorView,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLceMassagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLceMassagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means bind receives the inflated root itself, not
    // parent.
    View root = inflater.inflate(R.layout.content_lce_massages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLceMassagesBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Checks run contentView, then errorView, then loadingView. If both errorView and loadingView
    // are absent, the loop exits after errorView and only that id is reported.
    missingId: {
      id = R.id.contentView;
      RecyclerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all three children are found. A differently
      // typed root fails here with ClassCastException.
      return new ContentLceMassagesBinding((FrameLayout) rootView, contentView, errorView,
          loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

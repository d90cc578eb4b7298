/*
 * Binds the full-screen image layout, a FrameLayout root holding one PhotoView. The inflate
 * overloads create the root and pass it to bind, which finds the image view by id. It throws
 * naming the id when the view is absent, and otherwise wraps both references.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import me.parlor.R;

public final class FullscreenImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView fullscreenImageView;

  private FullscreenImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView fullscreenImageView) {
    this.rootView = rootView;
    this.fullscreenImageView = fullscreenImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fullscreen_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenImageLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, the only id the exception can ever name is fullscreenImageView.
      id = R.id.fullscreenImageView;
      PhotoView fullscreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type passes the lookup and then fails here
      // with ClassCastException.
      return new FullscreenImageLayoutBinding((FrameLayout) rootView, fullscreenImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

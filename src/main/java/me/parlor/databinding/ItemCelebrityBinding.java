/*
 * Binds the item_celebrity layout, a LinearLayout root holding an avatar image, a name text and an
 * online-state icon. inflate builds the view tree and hands it to bind, which looks up each child
 * by id in a fixed order. bind either returns a binding holding all three views or throws, naming
 * the first id it could not find. The binding keeps no state beyond these view references.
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

public final class ItemCelebrityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView celebrityAvatar;

  @NonNull
  public final TextView celebrityName;

  @NonNull
  public final ImageView onlineStateIcon;

  private ItemCelebrityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView celebrityAvatar, @NonNull TextView celebrityName,
      @NonNull ImageView onlineStateIcon) {
    this.rootView = rootView;
    this.celebrityAvatar = celebrityAvatar;
    this.celebrityName = celebrityName;
    this.onlineStateIcon = onlineStateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCelebrityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCelebrityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters. addView then attaches it only when asked, and a null parent with attachToParent
    // true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_celebrity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCelebrityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.celebrityAvatar;
      ImageView celebrityAvatar = ViewBindings.findChildViewById(rootView, id);
      if (celebrityAvatar == null) {
        break missingId;
      }

      id = R.id.celebrityName;
      TextView celebrityName = ViewBindings.findChildViewById(rootView, id);
      if (celebrityName == null) {
        break missingId;
      }

      id = R.id.onlineStateIcon;
      ImageView onlineStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateIcon == null) {
        break missingId;
      }

      return new ItemCelebrityBinding((LinearLayout) rootView, celebrityAvatar, celebrityName,
          onlineStateIcon);
    }
    // Example: if celebrityAvatar and celebrityName exist but onlineStateIcon does not, id still
    // holds R.id.onlineStateIcon, and the message ends with that resource name,
    // id/onlineStateIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_topic_card layout: a CardView root with a text view and a RoundedImageView from
 * the roundedimageview library. inflate builds the tree and defers to bind. bind finds both
 * children by id and returns the binding or throws naming the first one missing.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import me.parlor.R;

public final class ItemTopicCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView topicText;

  @NonNull
  public final RoundedImageView topickBackgroundImage;

  /**
   * Called only from bind after both lookups succeeded.
   */
  private ItemTopicCardBinding(@NonNull CardView rootView, @NonNull TextView topicText,
      @NonNull RoundedImageView topickBackgroundImage) {
    this.rootView = rootView;
    this.topicText = topicText;
    this.topickBackgroundImage = topickBackgroundImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the CardView root that bind expects rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_topic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // topic_text is checked first, so a card missing both children reports topic_text.
    missingId: {
      id = R.id.topic_text;
      TextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      id = R.id.topick_background_image;
      RoundedImageView topickBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (topickBackgroundImage == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemTopicCardBinding((CardView) rootView, topicText, topickBackgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

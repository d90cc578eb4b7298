/*
 * Binds the item_contact layout: a LinearLayout root with texts for an add-friend action, a label
 * and a nickname, and images for a blocked marker, an avatar, a favorite marker and a contact
 * icon. The root doubles as the contactLayout field, so the binding exposes it twice. inflate
 * builds the tree and passes it to bind. bind checks seven children by id and throws, naming the
 * first missing one.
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

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFriend;

  @NonNull
  public final ImageView blockedUser;

  @NonNull
  public final ImageView contactAvatar;

  @NonNull
  public final TextView contactLabel;

  /**
   * This is the same object as rootView; bind fills it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView contactNickname;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final ImageView ivContact;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull TextView addFriend,
      @NonNull ImageView blockedUser, @NonNull ImageView contactAvatar,
      @NonNull TextView contactLabel, @NonNull LinearLayout contactLayout,
      @NonNull TextView contactNickname, @NonNull ImageView favoriteImageView,
      @NonNull ImageView ivContact) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.blockedUser = blockedUser;
    this.contactAvatar = contactAvatar;
    this.contactLabel = contactLabel;
    this.contactLayout = contactLayout;
    this.contactNickname = contactNickname;
    this.favoriteImageView = favoriteImageView;
    this.ivContact = ivContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only borrows its layout parameters. The addView
    // below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // For example, if favorite_imageView is absent, the five earlier lookups succeed, id is left
    // at R.id.favorite_imageView, and iv_contact is never searched.
    missingId: {
      id = R.id.addFriend;
      TextView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.blocked_user;
      ImageView blockedUser = ViewBindings.findChildViewById(rootView, id);
      if (blockedUser == null) {
        break missingId;
      }

      id = R.id.contactAvatar;
      ImageView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.contactLabel;
      TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      // No lookup is done here, so id is not updated. Nothing between this line and the next id
      // assignment can break out, so the missing-view message still names the right child.
      LinearLayout contactLayout = (LinearLayout) rootView;

      id = R.id.contactNickname;
      TextView contactNickname = ViewBindings.findChildViewById(rootView, id);
      if (contactNickname == null) {
        break missingId;
      }

      id = R.id.favorite_imageView;
      ImageView favoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageView == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once as the root and once as contactLayout. A root
      // that is not a LinearLayout already fails at the earlier cast with ClassCastException.
      return new ItemContactBinding((LinearLayout) rootView, addFriend, blockedUser, contactAvatar,
          contactLabel, contactLayout, contactNickname, favoriteImageView, ivContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

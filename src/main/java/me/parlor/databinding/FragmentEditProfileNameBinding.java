/*
 * Gives typed access to the fragment_edit_profile_name layout: a FrameLayout root holding a
 * toolbar, a name input, a confirm button and a ProgressWidget. The inflate overloads load the
 * layout and pass its root to bind. bind finds all four views by ID in order and only then builds
 * the binding. If any is missing, it throws a NullPointerException carrying that ID's resource
 * name. Callers read and wire the views through the public final fields.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.presentation.ui.widget.progress.ProgressWidget;

import me.parlor.R;

public final class FragmentEditProfileNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText profileProfileName;

  @NonNull
  public final Button setYourProfileNameNowButton;

  @NonNull
  public final ProgressWidget progressWidget;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private FragmentEditProfileNameBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull EditText profileProfileName, @NonNull Button setYourProfileNameNowButton, @NonNull ProgressWidget progressWidget) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.profileProfileName = profileProfileName;
    this.setYourProfileNameNowButton = setYourProfileNameNowButton;
    this.progressWidget = progressWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_edit_profile_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileNameBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block with id left on that view's ID. The code after the
    // block turns it into the error.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.profile_profile_name;
      EditText profileProfileName = ViewBindings.findChildViewById(rootView, id);
      if (profileProfileName == null) {
        break missingId;
      }

      id = R.id.set_your_profile_name_now_button;
      Button setYourProfileNameNowButton = ViewBindings.findChildViewById(rootView, id);
      if (setYourProfileNameNowButton == null) {
        break missingId;
      }

      // This ID is camel-cased, while the others use underscores, so the layout must use the same
      // spelling.
      id = R.id.progressWidget;
      ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException even though
      // all four views exist.
      return new FragmentEditProfileNameBinding((FrameLayout) rootView, toolbar, profileProfileName, setYourProfileNameNowButton, progressWidget);
    }
    // getResourceName gives the full name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

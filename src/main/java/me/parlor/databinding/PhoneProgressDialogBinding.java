/*
 * Binds the phone progress dialog views. Its inflate takes a required parent, inflates the layout
 * straight into it and binds parent itself, so the binding's root is the caller's container rather
 * than a newly created view. bind then finds the body LinearLayout, the ProgressBar, the message
 * TextView and the success ImageView under that root and stores them in final fields.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class PhoneProgressDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout dgtsBody;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMsg;

  @NonNull
  public final ImageView progressSuccessImaage;

  private PhoneProgressDialogBinding(@NonNull View rootView, @NonNull LinearLayout dgtsBody,
      @NonNull ProgressBar progressBar, @NonNull TextView progressMsg,
      @NonNull ImageView progressSuccessImaage) {
    this.rootView = rootView;
    this.dgtsBody = dgtsBody;
    this.progressBar = progressBar;
    this.progressMsg = progressMsg;
    this.progressSuccessImaage = progressSuccessImaage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a NullPointerException naming parent before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, which is
    // why bind receives parent and searches its children.
    inflater.inflate(R.layout.phone_progress_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static PhoneProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; id then holds that view's ID,
    // which the throw turns into a resource name, e.g. a layout lacking progress_msg reports
    // progress_msg even if progress_success_imaage is also absent.
    missingId: {
      id = R.id.dgts_body;
      LinearLayout dgtsBody = ViewBindings.findChildViewById(rootView, id);
      if (dgtsBody == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_msg;
      TextView progressMsg = ViewBindings.findChildViewById(rootView, id);
      if (progressMsg == null) {
        break missingId;
      }

      id = R.id.progress_success_imaage;
      ImageView progressSuccessImaage = ViewBindings.findChildViewById(rootView, id);
      if (progressSuccessImaage == null) {
        break missingId;
      }

      return new PhoneProgressDialogBinding(rootView, dgtsBody, progressBar, progressMsg,
          progressSuccessImaage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

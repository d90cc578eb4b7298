/*
 * Binds the component_in_call_toolbar layout, whose root Toolbar holds microphone and speaker
 * image views and a title text view. inflate hands the inflated root to bind, which looks up the
 * three children in order and throws naming the first absent id. Otherwise it builds a binding in
 * which the root appears both as the private root and as toolbar.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ComponentInCallToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView callMicIv;

  @NonNull
  public final ImageView callSpeakerIv;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private ComponentInCallToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView callMicIv,
      @NonNull ImageView callSpeakerIv, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.callMicIv = callMicIv;
    this.callSpeakerIv = callSpeakerIv;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInCallToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInCallToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the Toolbar root itself, which bind needs.
    // Attaching to parent, when requested, is done separately.
    View root = inflater.inflate(R.layout.component_in_call_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInCallToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_mic_iv;
      ImageView callMicIv = ViewBindings.findChildViewById(rootView, id);
      if (callMicIv == null) {
        break missingId;
      }

      id = R.id.call_speaker_iv;
      ImageView callSpeakerIv = ViewBindings.findChildViewById(rootView, id);
      if (callSpeakerIv == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The toolbar is the root rather than a child, so it is cast instead of looked up. The cast
      // throws ClassCastException for a root that is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new ComponentInCallToolbarBinding((Toolbar) rootView, callMicIv, callSpeakerIv,
          titleTextView, toolbar);
    }
    // Reached only through a break, with id holding the failed lookup's id, for example
    // R.id.title_textView when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

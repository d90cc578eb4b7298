/*
 * Looks up DirectCallActivity's views under a root view and stores them in the activity's fields,
 * then clears them on unbind. Most lookups are optional: a missing id leaves the field null
 * instead of failing, which lets one activity work with layouts that lack some views. The four
 * views found with plain findViewById are not type-checked here. After unbind the binder drops its
 * target, and a second unbind throws.
 */
package me.parlor.presentation.ui.screens.call.direct;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.widget.TimeView;

public final class DirectCallActivity_ViewBinding implements Unbinder {
  private DirectCallActivity target;

  /**
   * With no root given, searches the whole window from its decor view, so setContentView must
   * already have run.
   */
  public DirectCallActivity_ViewBinding(DirectCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each optional lookup checks the view type; the quoted field name only appears in the error
   * message when the type does not match.
   */
  public DirectCallActivity_ViewBinding(DirectCallActivity target, View source) {
    this.target = target;

    target.mMainContent = Utils.findOptionalViewAsType(source, R.id.content, "field 'mMainContent'", ViewGroup.class);
    target.mTitleTextView = Utils.findOptionalViewAsType(source, R.id.title_textView, "field 'mTitleTextView'", TextView.class);
    target.mMicImageView = Utils.findOptionalViewAsType(source, R.id.call_mic_iv, "field 'mMicImageView'", ImageView.class);
    target.mCallerImage = Utils.findOptionalViewAsType(source, R.id.caller_image, "field 'mCallerImage'", ImageView.class);
    target.mSpeakerImageView = Utils.findOptionalViewAsType(source, R.id.call_speaker_iv, "field 'mSpeakerImageView'", ImageView.class);
    target.сallerTextView = Utils.findOptionalViewAsType(source, R.id.incoming_call_caller_name, "field 'сallerTextView'", TextView.class);
    target.incomingCountry = Utils.findOptionalViewAsType(source, R.id.incoming_caller_country, "field 'incomingCountry'", TextView.class);
    target.callStateView = Utils.findOptionalViewAsType(source, R.id.call_state, "field 'callStateView'", TextView.class);
    target.сallTimerView = Utils.findOptionalViewAsType(source, R.id.incoming_call_timer, "field 'сallTimerView'", TimeView.class);
    target.waitText = Utils.findOptionalViewAsType(source, R.id.wait_text, "field 'waitText'", TextView.class);
    target.buttonLayout = source.findViewById(R.id.button_layout);
    target.mEndCallLayout = source.findViewById(R.id.incoming_call_end_call);
    target.acceptCallButton = source.findViewById(R.id.acceptCallBtn);
    target.declineCallButton = source.findViewById(R.id.rejectCallBtn);
    target.mUserAdBanner = Utils.findOptionalViewAsType(source, R.id.activity_call_ad_banner, "field 'mUserAdBanner'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DirectCallActivity target = this.target;
    // Dropping the target first marks these bindings as used, so the next call fails here instead
    // of clearing another activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContent = null;
    target.mTitleTextView = null;
    target.mMicImageView = null;
    target.mCallerImage = null;
    target.mSpeakerImageView = null;
    target.сallerTextView = null;
    target.incomingCountry = null;
    target.callStateView = null;
    target.сallTimerView = null;
    target.waitText = null;
    target.buttonLayout = null;
    target.mEndCallLayout = null;
    target.acceptCallButton = null;
    target.declineCallButton = null;
    target.mUserAdBanner = null;
  }
}

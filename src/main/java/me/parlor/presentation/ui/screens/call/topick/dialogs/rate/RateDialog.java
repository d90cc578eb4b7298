/*
 * Shows a five-star rating dialog whose host must implement OnRateCallback. onAttach picks up the
 * host as the callback and onDetach drops it. A star click forwards a rating from 1 to 5 to that
 * callback and closes the dialog. Without a callback, the dialog closes on resume or on the first
 * click.
 */
package me.parlor.presentation.ui.screens.call.topick.dialogs.rate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import me.parlor.R;
import me.parlor.presentation.ui.base.BaseParlorDialog;

public class RateDialog extends BaseParlorDialog implements View.OnClickListener {

  @BindView(R.id.cancel)
  View cancel;

  @BindView(R.id.star_1)
  View rate_1;

  @BindView(R.id.star_2)
  View rate_2;

  @BindView(R.id.star_3)
  View rate_3;

  @BindView(R.id.star_4)
  View rate_4;

  @BindView(R.id.star_5)
  View rate_5;

  OnRateCallback onRateCallback;

  public static RateDialog newInstance() {

    Bundle args = new Bundle();

    RateDialog fragment = new RateDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void inflateContentView(ViewStub stub) {
    stub.setLayoutResource(R.layout.content_topic_rate);
    stub.inflate();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the interface leaves the callback null rather than failing.
    if (context instanceof OnRateCallback) onRateCallback = (OnRateCallback) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    onRateCallback = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    title.setText(R.string.rate_diaog);
    cancel.setOnClickListener(v -> RateDialog.this.dismiss());
    rate_1.setOnClickListener(this);
    rate_2.setOnClickListener(this);
    rate_3.setOnClickListener(this);
    rate_4.setOnClickListener(this);
    rate_5.setOnClickListener(this);

  }

  @Override
  public void onResume() {
    super.onResume();
    // Closes the dialog when its host cannot receive a rating.
    if(onRateCallback == null) dismiss();
  }

  @Override
  public void onClick(View v) {
    if (onRateCallback == null) {
      dismiss();
      return;
    }
    // Each star id maps to its own number, so tapping star_3 calls rate(3). An unmatched id sends
    // no rating but still reaches the dismiss below.
    switch (v.getId()) {
      case R.id.star_1:
        onRateCallback.rate(1);
        break;
      case R.id.star_2:
        onRateCallback.rate(2);
        break;
      case R.id.star_3:
        onRateCallback.rate(3);
        break;
      case R.id.star_4:
        onRateCallback.rate(4);
        break;
      case R.id.star_5:
        onRateCallback.rate(5);
        break;

    }
    dismiss();
  }



  public interface OnRateCallback {

    /**
     * Receives the chosen star count, which is 1 to 5 in this dialog.
     */
    void rate(int rating);

  }
}

/*
 * Shows an in-call bug report dialog with three problem choices and a cancel action. A choice asks
 * the injected presenter for a report Completable and subscribes to it while a progress bar is
 * visible. On success it thanks the user and closes; on failure it passes the error to the hosting
 * activity. The presenter must be injected and attached in onCreate before any click can reach
 * onClick.
 */
package me.parlor.presentation.ui.screens.call.topick.dialogs.bug_report;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.jenshen.compat.base.view.BaseMvpView;
import com.jenshen.compat.base.view.impl.BaseActivity;

import io.reactivex.Completable;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.app.ParlorApp;
import me.parlor.presentation.ui.base.BaseParlorDialog;

public class InCalBugReportDialog extends BaseParlorDialog implements BaseMvpView, View.OnClickListener {

  @BindView(R.id.cancel)
  View cancel;

  /**
   * Click that action to report device couldn't hear sound
   */
  @BindView(R.id.cant_hear)
  View cantHear;

  /**
   * Click that action to report a dropped call
   */
  @BindView(R.id.call_dropped)
  View callDroped;

  /**
   * Click that action to report failing to connect
   */
  @BindView(R.id.no_people)
  View noPeople;

  @Inject
  BugReportPresenter presenter;

  /**
   * Made visible when a report subscribes and hidden once it completes or fails.
   */
  @BindView(R.id.prgoressView)
  ProgressBar progressWidget;

  public static InCalBugReportDialog newInstance() {

    Bundle args = new Bundle();

    InCalBugReportDialog fragment = new InCalBugReportDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void inflateContentView(ViewStub stub) {
    stub.setLayoutResource(R.layout.componnent_topic_bug_report);
    stub.inflate();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen before attachView, since presenter is null until this line runs.
    ParlorApp.get().getAppComponent().plusApp().inject(this);
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    presenter.detachView(false);
    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    title.setText(R.string.bug_report);
    // Cancel dismisses directly and never reaches onClick, so it sends no report.
    cancel.setOnClickListener(v -> InCalBugReportDialog.this.dismiss());
    cantHear.setOnClickListener(this);
    callDroped.setOnClickListener(this);
    noPeople.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    Completable completable = null;
    switch (v.getId()) {
      case R.id.cant_hear:
        completable = presenter.reportCanHear();
        break;
      case R.id.call_dropped:
        completable = presenter.reportCallDrops();
        break;
      case R.id.no_people:
        completable = presenter.reprtCantConnect();
        break;

    }

    // Any other clicked id leaves completable null, so nothing is sent.
    if (completable == null) return;
    presenter.addDisposable(
        completable.doOnSubscribe(disposable -> progressWidget.setVisibility(View.VISIBLE))
            .doAfterTerminate(() -> progressWidget.setVisibility(View.GONE))
            .subscribe(
                () -> {
                  // getString and getContext need the fragment to be attached. When the report
                  // finishes after the dialog is gone, this branch only dismisses and shows no
                  // toast.
                  if(!isAdded() || isDetached()) {
                    InCalBugReportDialog.this.dismiss();
                    return;
                  }
                  Toast.makeText(getContext(), getString(R.string.thank_for_report), Toast.LENGTH_SHORT).show();
                  InCalBugReportDialog.this.dismiss();
                }, e -> {
                  // Errors are dropped unless the fragment is still added and the host is a
                  // BaseActivity that can handle them. The dialog stays open after a failure.
                  if (!(getActivity() instanceof BaseActivity) || !isAdded() || isDetached())
                    return;
                  ((BaseActivity) getActivity()).handleError(e);
                }
            )
    );
  }
}

/*
 * Shows a report dialog with four reason buttons and a cancel button, and passes the chosen
 * AbuseReason to the host context when the host implements OnReportClick. onAttach captures the
 * host as the callback and onDetach clears it. While the callback is missing, onResume and onClick
 * close the dialog instead of reporting. Each tap on a reason reports once and then dismisses.
 */
package me.parlor.presentation.ui.screens.call.topick.dialogs.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import me.parlor.R;
import me.parlor.domain.data.entity.AbuseReason;
import me.parlor.presentation.ui.base.BaseParlorDialog;

public class ReportDialog extends BaseParlorDialog implements View.OnClickListener {

    public interface OnReportClick {
        void report(AbuseReason reason);
    }

    /**
     * Null until the dialog is attached to a host implementing OnReportClick, and reset to null in
     * onDetach.
     */
    OnReportClick onReportClick;

    public static ReportDialog newInstance() {

        Bundle args = new Bundle();
        ReportDialog fragment = new ReportDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.cancel) View cancel;
    @BindView(R.id.off_topick) View ofTopick;
    @BindView(R.id.under_age) View underAge;
    @BindView(R.id.image) View iamge;
    @BindView(R.id.user_abusive) View abusive;

    @Override
    protected void inflateContentView(ViewStub stub) {
        // The layout resource has to be set before inflate, since a ViewStub inflates whatever
        // layout it holds at that moment.
        stub.setLayoutResource(R.layout.componnent_topic_user_report);
        stub.inflate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnReportClick) {
            onReportClick = (OnReportClick) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title.setText(R.string.user_report_title);
        // Cancel closes the dialog without reporting and does not go through onClick.
        cancel.setOnClickListener(view1 -> dismiss());
        ofTopick.setOnClickListener(this);
        underAge.setOnClickListener(this);
        iamge.setOnClickListener(this);
        abusive.setOnClickListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onReportClick = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(onReportClick == null) {
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Covers a click arriving after onDetach: the dialog closes without reporting.
        if(onReportClick == null) {
            dismiss();
            return;
        }

        // Maps view ids to reasons. For example, tapping under_age reports AbuseReason.UNDER_AGE;
        // an unmatched id reports nothing but still dismisses.
        switch (view.getId()) {
            case R.id.image:
                onReportClick.report(AbuseReason.IMAGE);
                break;
            case R.id.off_topick:
                onReportClick.report(AbuseReason.OFF_TOPIC);
                break;
            case R.id.under_age:
                onReportClick.report(AbuseReason.UNDER_AGE);
                break;
            case R.id.user_abusive:
                onReportClick.report(AbuseReason.ABUSIVE);
                break;
        }

        dismiss();
    }
}

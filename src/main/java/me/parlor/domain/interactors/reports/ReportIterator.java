/*
 * Sends user reports in two ways: reportProblem opens an email chooser prefilled with the injected
 * recipient, a subject and a body holding app version, device model and OS release, while
 * reportBug writes a Bug's map form to a database reference obtained from the database manager.
 * Both return cold Completables, so nothing happens until subscription, and each new subscription
 * repeats the work. Only the Context, recipient address and database manager given to the
 * constructor are shared between the two methods.
 */
package me.parlor.domain.interactors.reports;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import io.reactivex.Completable;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.firebase.entity.bug.Bug;
import me.parlor.util.firebase.RxFirebase;

public class ReportIterator implements IReportIterator {

    /**
     * The MIME type for email messages, so the chooser offers apps that handle mail rather than
     * every app that accepts ACTION_SEND.
     */
    private static final String EMAIL_TYPE = "message/rfc822";
    private static final String PARLOR_VERSION = "6.0.3";
    /**
     * Read once when the class loads from the platform Build fields, so these values stay fixed
     * for the life of the process.
     */
    private static final String DEVICE_NAME = Build.MODEL;
    private static final String OS_VERSION = Build.VERSION.RELEASE;

    private final String mToEmail;
    private final Context mContext;
    private final IFirebaseDatabaseManager database;

    @Inject
    public ReportIterator(Context context,
                          String toEmail,
                          IFirebaseDatabaseManager database) {

        mContext = context;
        mToEmail = toEmail;
        this.database = database;
    }

    @Override
    public Completable reportProblem() {
        return Completable.create(emitter -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(EMAIL_TYPE);
            // EXTRA_EMAIL expects a String array, so the single recipient is wrapped in one.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mToEmail});
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    mContext.getString(R.string.report_a_problem));

            // The body resource is a format string filled by position with version, device model
            // and OS release, in that order, so its placeholders must match that order.
            intent.putExtra(Intent.EXTRA_TEXT, String.format(mContext.getString(R.string.report_problem_body),
                    PARLOR_VERSION, DEVICE_NAME, OS_VERSION));
            try {
                Intent chooser = Intent.createChooser(intent, mContext.getString(R.string.send_email));
                // The stored Context may not be an Activity, and starting an activity from a
                // non-Activity context needs a new task.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(chooser);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(mContext, R.string.there_are_no_email_clients_installed,
                        Toast.LENGTH_SHORT).show();
            }
            emitter.onComplete();
        });
    }

    @Override
    public Completable reportBug(final Bug bug) {
        return database
                .getBagThreadRef(bug)
                .flatMapCompletable(reference -> RxFirebase.setValue(bug.toMap(), reference));
    }
}

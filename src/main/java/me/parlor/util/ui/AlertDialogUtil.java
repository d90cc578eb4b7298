/*
 * Builds and shows AlertDialog popups from string resource ids. A two-button helper and a
 * one-button helper do the building, and the blocked-user, logout and delete-account methods only
 * pick resources and listeners for them. Both helpers do nothing when the activity is null or
 * finishing, so callers can fire them from late callbacks. The permission dialog builds its own
 * dialog, with a button that opens this app's page in system settings.
 */
package me.parlor.util.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import me.parlor.R;
import me.parlor.util.LogoutUtil;

public class AlertDialogUtil {

    /**
     * Shows a dialog that the back key and outside taps can't dismiss, so the user has to press
     * one of the two buttons. Either listener may be null, and that button then just closes the
     * dialog.
     */
    public static void showAlertDialog(Activity context,
                                       DialogInterface.OnClickListener okClickListener,
                                       final DialogInterface.OnClickListener cancelClickListener,
                                       int titleResoruceId,
                                       int messageResoruceId,
                                       int positiveButtonResourceId,
                                       int negativeButtonResourceId) {
        if (context != null && !context.isFinishing()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(titleResoruceId);
            alertDialogBuilder.setMessage(messageResoruceId);

            alertDialogBuilder.setPositiveButton(positiveButtonResourceId, okClickListener);
            alertDialogBuilder.setNegativeButton(negativeButtonResourceId, cancelClickListener);
            // A cancel is passed to the negative listener as a BUTTON_NEGATIVE click, so any
            // cancel that still reaches the dialog is handled like pressing the negative button.
            alertDialogBuilder.setOnCancelListener(
                    dialogInterface -> {
                        if (cancelClickListener != null) {
                            cancelClickListener.onClick(dialogInterface, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
            alertDialogBuilder.setCancelable(false);
            // show() creates, displays and returns the dialog in one step, which is why the
            // outside-touch flag is set on the returned instance afterwards.
            AlertDialog dialog = alertDialogBuilder.show();
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Shows a one-button dialog where a title or message id of 0 leaves that part out. The dialog
     * stays cancelable with the back key, and that kind of dismissal doesn't call okClickListener.
     */
    public static void showSingleButtonDialog(Activity context,
                                              DialogInterface.OnClickListener okClickListener,
                                              int titleResoruceId,
                                              int messageResoruceId,
                                              int positiveButtonResourceId) {
        if (context != null && !context.isFinishing()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            if (titleResoruceId != 0) {
                alertDialogBuilder.setTitle(titleResoruceId);
            }
            if (messageResoruceId != 0) {
                alertDialogBuilder.setMessage(messageResoruceId);
            }

            alertDialogBuilder.setPositiveButton(positiveButtonResourceId, okClickListener);
            AlertDialog dialog = alertDialogBuilder.show();
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    public static void showAlertBlockedByLocalUser(final Activity context) {

        showSingleButtonDialog(context, null,
                R.string.blocked_by_locked_dialog_title,
                R.string.blocked_by_locked_dialog_message,
                android.R.string.ok);
    }

    public static void showAlertBlockedByRemoteUser(final Activity context) {

        showSingleButtonDialog(context, null,
                R.string.blocked_by_remote_dialog_title,
                R.string.blocked_by_remote_dialog_message,
                android.R.string.ok);
    }

    /**
     * The yes button runs LogoutUtil.logOut on the computation scheduler and finishes the activity
     * only after logOut completes. If logOut throws, the error is logged and the activity stays
     * open. The no button only closes the dialog.
     */
    public static void showLogOutConfirmationDialog(final Activity context) {
        showAlertDialog(context,
                (dialogInterface, i) ->
                        Completable.create(
                                emitter -> {
                                    LogoutUtil.logOut(context);
                                    emitter.onComplete();
                                })
                                .subscribeOn(Schedulers.computation())
                                .subscribe(context::finish,
                                        throwable -> Log.e("AlertDialogUtil", "Logout failed", throwable)),

                null,
                R.string.logout_dialog_title,
                R.string.logout_dialog_message,
                R.string.logout_dialog_yes,
                R.string.logout_dialog_no);
    }

    /**
     * Unlike the helpers above, this accepts any Context and doesn't check whether an activity is
     * finishing. The positive button calls the given listener, and the negative button opens this
     * app's details screen in system settings.
     */
    public static void showPermissionDialog(final Context context, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.warning)
                .setCancelable(false)
                .setMessage(R.string.error_allow_permissions)
                .setPositiveButton(R.string.ok, listener)
                .setNegativeButton(R.string.go_settings, (dialog, which) -> {
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    i.addCategory(Intent.CATEGORY_DEFAULT);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context isn't an
                    // Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setData(uri);
                    context.startActivity(i);
                })
                .show();

    }

    /**
     * Only the yes button reports back, through okClickListener; the no button just closes the
     * dialog.
     */
    public static void showDeleteAccountConfirmationDialog(final Activity context, DialogInterface.OnClickListener okClickListener) {
        showAlertDialog(context, okClickListener,
                null,
                R.string.delete_account_dialog_title,
                R.string.delete_account_dialog_message,
                R.string.delete_account_dialog_yes,
                R.string.delete_account_dialog_no);
    }


}

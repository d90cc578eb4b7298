/*
 * Turns failures into alert dialogs for the user. handleError first drops NotShowException without
 * any output, then prints the stack trace and picks the dialog text. A Parse connection failure or
 * a FirebaseUnavaibleException gets a fixed string resource. Every other throwable goes through
 * getErrorMessage, which resolves a StringResException's resource id and otherwise leaves it to
 * the superclass.
 */
package me.parlor.presentation.ui.error.handler;

import android.content.Context;

import com.jenshen.compat.util.delegate.ViewDelegateActivity;
import com.parse.ParseException;

import me.parlor.R;
import me.parlor.domain.data.errors.NotShowException;
import me.parlor.domain.data.errors.StringResException;
import me.parlor.repositoriy.exception.FirebaseUnavaibleException;

public class ViewDelegateErrorHandlerActivity extends ViewDelegateActivity {

    public ViewDelegateErrorHandlerActivity(Context context) {
        super(context);
    }

    /**
     * Only StringResException is translated here; its message is a resource id that is looked up
     * through the context.
     */
    @Override
    public String getErrorMessage(Throwable throwable) {
        if (throwable instanceof StringResException) {
            return context.getString(((StringResException) throwable).stringResMessage);
        }

        return super.getErrorMessage(throwable);
    }

    @Override
    public void handleError(Throwable throwable) {
        // Returns before printStackTrace, so these exceptions leave no log output and show no
        // dialog.
        if (throwable instanceof NotShowException) {
            return;
        }

        throwable.printStackTrace();

        if (throwable instanceof ParseException) {
            handleParseException((ParseException) throwable);
        } else
            if (throwable instanceof FirebaseUnavaibleException) {
            createAlertDialog(context.getString(R.string.firebase_unavailable_exception), null).show();
        } else {
            createAlertDialog(getErrorMessage(throwable), null).show();
        }
    }

    private void handleParseException(ParseException throwable) {
        // Only CONNECTION_FAILED gets the offline text; other Parse codes fall back to the general
        // message.
        if (throwable.getCode() == ParseException.CONNECTION_FAILED) {
            createAlertDialog(context.getString(R.string.error_internet_connection_offline), null).show();
        } else {
            createAlertDialog(getErrorMessage(throwable), null).show();
        }
    }

}

/*
 * Throws a StringResException with the email format message when text fails Android's built-in
 * email address pattern; matching text returns true.
 */
package me.parlor.util.valiator;

import android.util.Patterns;

import me.parlor.R;
import me.parlor.domain.data.errors.StringResException;

public class EmailValidation implements Validator {
    @Override
    public boolean validation(CharSequence target) throws StringResException {
        if (!Patterns.EMAIL_ADDRESS.matcher(target).matches()) {
            throw new StringResException(R.string.email_format_error);
        }
        return true;
    }
}

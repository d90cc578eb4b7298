/*
 * Throws a StringResException with the cannot-be-empty message when the text is null or zero
 * length, as TextUtils.isEmpty judges it; otherwise returns true.
 */
package me.parlor.util.valiator;

import android.text.TextUtils;

import me.parlor.R;
import me.parlor.domain.data.errors.StringResException;

public class EmptyValidation implements Validator {
    @Override
    public boolean validation(CharSequence target) throws StringResException {
        if (TextUtils.isEmpty(target)) {
            throw new StringResException(R.string.cant_be_empty);
        }
        return true;
    }
}

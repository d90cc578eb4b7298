/*
 * Compares the validated text with the current contents of another EditText and throws a
 * StringResException with the mismatch message when they differ; a null EditText skips the
 * comparison, so any text passes.
 */
package me.parlor.util.valiator;

import android.text.TextUtils;
import android.widget.EditText;

import me.parlor.R;
import me.parlor.domain.data.errors.StringResException;

public class PasswordEqualsValidation implements Validator {
    private EditText compareTo;

    public PasswordEqualsValidation(EditText compareTo) {
        this.compareTo = compareTo;
    }

    @Override
    public boolean validation(CharSequence target) throws StringResException {
        if (compareTo != null && !TextUtils.equals(target, compareTo.getText())) {
            throw new StringResException(R.string.passwords_not_match);
        }
        return true;
    }
}

/*
 * Rejects text shorter than the minimum given at construction by throwing a StringResException; a
 * length equal to the minimum passes, so with 6, five characters fail.
 */
package me.parlor.util.valiator;

import me.parlor.R;
import me.parlor.domain.data.errors.StringResException;

public class LenthValidation implements Validator {
    private final int lenth;

    public LenthValidation(int lenth) {
        this.lenth = lenth;
    }

    @Override
    public boolean validation(CharSequence target) throws StringResException {
        if (target.length() < this.lenth) {
            throw new StringResException(R.string.lenth_to_short);
        }
        return true;
    }
}

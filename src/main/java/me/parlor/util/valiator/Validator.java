/*
 * Single check: return true on success, or throw StringResException naming the failure.
 */
package me.parlor.util.valiator;

import me.parlor.domain.data.errors.StringResException;

public interface Validator {
    boolean validation(CharSequence target) throws StringResException;
}

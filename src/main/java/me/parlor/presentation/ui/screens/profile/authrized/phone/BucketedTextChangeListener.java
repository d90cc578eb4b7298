package me.parlor.presentation.ui.screens.profile.authrized.phone;

import android.text.Editable;
import android.widget.EditText;

import me.parlor.util.EmptyTextWatcher;

/**
 * Keeps a code field at a fixed number of places: the digits typed, then a placeholder for each
 * place still empty ("12----"). The callback hears whether every place is filled.
 */
public class BucketedTextChangeListener extends EmptyTextWatcher {

    public interface ContentChangeCallback {
        void whileComplete();

        void whileIncomplete();
    }

    private final EditText mEditText;
    private final int mExpectedContentLength;
    private final String mPlaceHolder;
    private final ContentChangeCallback mCallback;

    public BucketedTextChangeListener(EditText editText, int expectedContentLength, String placeHolder,
                                      ContentChangeCallback callback) {
        mEditText = editText;
        mExpectedContentLength = expectedContentLength;
        mPlaceHolder = placeHolder;
        mCallback = callback;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > mExpectedContentLength) {
            digits = digits.substring(0, mExpectedContentLength);
        }
        StringBuilder text = new StringBuilder(digits);
        for (int i = digits.length(); i < mExpectedContentLength; i++) {
            text.append(mPlaceHolder);
        }
        if (!text.toString().equals(s.toString())) {
            // Comes back here once with the text already in shape.
            s.replace(0, s.length(), text);
            return;
        }
        mEditText.setSelection(digits.length());
        if (digits.length() == mExpectedContentLength) {
            mCallback.whileComplete();
        } else {
            mCallback.whileIncomplete();
        }
    }
}

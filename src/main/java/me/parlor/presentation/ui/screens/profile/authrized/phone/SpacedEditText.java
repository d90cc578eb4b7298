package me.parlor.presentation.ui.screens.profile.authrized.phone;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for a confirmation code that may be shown with spaces between its digits; the code
 * itself is the text without them.
 */
public class SpacedEditText extends AppCompatEditText {

    public SpacedEditText(Context context) {
        super(context);
    }

    public SpacedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getUnspacedText() {
        CharSequence text = getText();
        return text == null ? "" : text.toString().replace(" ", "");
    }
}

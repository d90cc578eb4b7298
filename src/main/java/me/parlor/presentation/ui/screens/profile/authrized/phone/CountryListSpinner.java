package me.parlor.presentation.ui.screens.profile.authrized.phone;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The spinner that picks the country of a phone number.
 */
public class CountryListSpinner extends AppCompatSpinner {

    public CountryListSpinner(Context context) {
        super(context);
    }

    public CountryListSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

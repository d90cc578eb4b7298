// Stand-in for iconbutton (not served): a button that shows its icon beside its text.
package com.phillipcalvin.iconbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class IconButton extends AppCompatButton {
    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

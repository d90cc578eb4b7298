// Stand-in for ahbottomnavigation (the served 2.2.0 is built on the pre-AndroidX support library): one tab.
package com.aurelhubert.ahbottomnavigation;

import androidx.annotation.DrawableRes;

public class AHBottomNavigationItem {
    final String title;
    @DrawableRes final int drawableRes;

    public AHBottomNavigationItem(String title, @DrawableRes int drawableRes) {
        this.title = title;
        this.drawableRes = drawableRes;
    }
}

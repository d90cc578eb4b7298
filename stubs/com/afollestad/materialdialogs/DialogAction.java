// Stand-in for material-dialogs (the served 0.9.6.0 is built on the pre-AndroidX support library): the dialog's buttons.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}

package me.parlor.domain.components.locale;

import android.os.Parcelable;

/**
 * Shortcut/title pair; Parcelable so it can be passed in Bundles and Intents.
 */
public interface ILocaleItem extends Parcelable {

    String getShortcut();

    String getTitle();
}

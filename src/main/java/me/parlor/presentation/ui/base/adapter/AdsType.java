/*
 * Which kind of native ad an AdsProvider shows in its ad slot.
 */
package me.parlor.presentation.ui.base.adapter;

public enum AdsType {
    APP_INSTALL,
    CONTENT,
    BOTH
}

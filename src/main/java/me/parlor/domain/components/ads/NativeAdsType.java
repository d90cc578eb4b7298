/*
 * The two kinds of native ad a caller can request through getNativeAds.
 */
package me.parlor.domain.components.ads;

public enum NativeAdsType {
    APP_INSTALL,
    CONTENT
}

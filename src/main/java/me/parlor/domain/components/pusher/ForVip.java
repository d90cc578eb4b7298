/*
 * Source-retained annotation holding two audience labels: every user, or VIP users only.
 */
package me.parlor.domain.components.pusher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ForVip {
    String FOR_ALL = "all";
    String FOR_VIP = "vip";
}

/*
 * Marker annotation with source retention and no elements, so it has no effect at run time.
 */
package me.parlor.domain.components.pusher.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventType {
}

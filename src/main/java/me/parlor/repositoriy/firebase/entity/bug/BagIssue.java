/*
 * Human-readable issue texts for bug reports, which BugFactory pairs with the same-named BagTag
 * codes.
 */
package me.parlor.repositoriy.firebase.entity.bug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BagIssue {
  String CANT_HEAR = "Can't hear";
  String CALL_DROPS = "Frequent call drops";
  String CANT_CONNECT = "Can't connect to anyone";
}

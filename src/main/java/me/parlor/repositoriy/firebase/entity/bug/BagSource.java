/*
 * Where a bug report was raised; BugFactory uses only IN_CALL.
 */
package me.parlor.repositoriy.firebase.entity.bug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BagSource {
  String IN_CALL = "InCall";
}

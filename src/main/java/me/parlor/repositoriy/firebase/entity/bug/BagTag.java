/*
 * Machine-readable tag codes for bug reports, each matched by BugFactory with the same-named
 * BagIssue text.
 */
package me.parlor.repositoriy.firebase.entity.bug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BagTag {
  String CANT_HEAR = "bad_audio_quality";
  String CALL_DROPS = "frequent_call_drops";
  String CANT_CONNECT = "no_people";
}

/*
 * Builds the three in-call bug reports, each pairing a BagIssue text with its BagTag code and the
 * IN_CALL source for the given user.
 */
package me.parlor.repositoriy.firebase.entity.bug;

import me.parlor.domain.data.entity.ParlorUser;

public class BugFactory {

  public static Bug makeCantHear(ParlorUser user) {
    return new Bug(user, BagIssue.CANT_HEAR, BagTag.CANT_HEAR, BagSource.IN_CALL);
  }

  public static Bug makeCallDrops(ParlorUser user) {
    return new Bug(user, BagIssue.CALL_DROPS, BagTag.CALL_DROPS, BagSource.IN_CALL);
  }

  public static Bug makeCantConnect(ParlorUser user) {
    return new Bug(user, BagIssue.CANT_CONNECT, BagTag.CANT_CONNECT, BagSource.IN_CALL);
  }
}

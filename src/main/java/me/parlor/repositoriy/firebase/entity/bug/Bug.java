/*
 * Bug report record: the constructor copies identity fields from a ParlorUser and adds app and OS
 * version strings, and toMap flattens all eight fields under the Fields keys for writing to the
 * database.
 */
package me.parlor.repositoriy.firebase.entity.bug;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import me.parlor.domain.data.entity.ParlorUser;
import me.parlor.repositoriy.firebase.entity.BaseFirebaseEntity;

public class Bug extends BaseFirebaseEntity {

  private String issue;
  private String tag;
  private String source;
  private String appVersion;
  private String sysVersion;
  private String name;
  private String email;
  private String id;

  public Bug(ParlorUser user, String issue, String tag, String source) {
    this.issue = issue;
    this.tag = tag;
    this.source = source;
    // The user and its ParlorId must be non-null, or construction fails here.
    this.id = user.getParlorId().getParseId();
    this.email = user.getEmailAddress();
    this.name = user.getNickName();
    this.appVersion = "6.0.3";
    // Build.VERSION.RELEASE gets an "android: " prefix so the stored value names the platform.
    this.sysVersion = "android: " + Build.VERSION.RELEASE;
  }

  @Override
  public Map<String, Object> toMap() {
    HashMap<String, Object> map = new HashMap<>();
    map.put(Fields.ISSUE, issue);
    map.put(Fields.TAG, tag);
    map.put(Fields.SOURCE, source);
    map.put(Fields.APP_VERSION, appVersion);
    map.put(Fields.SYS_VERSION, sysVersion);
    map.put(Fields.NAME, name);
    map.put(Fields.EMAIL, email);
    map.put(Fields.ID, id);
    return map;
  }

  public String getTag() {
    return tag;
  }

  /**
   * Keys used by toMap; renaming one changes where the value lands in the database.
   */
  interface Fields {
    String ISSUE   = "issue";
    String TAG     = "tag";
    String SOURCE  = "source";

    String APP_VERSION = "appVersion";
    String SYS_VERSION = "sysVersion";
    String NAME  = "name";
    String EMAIL = "email";
    String ID = "id";
  }
}

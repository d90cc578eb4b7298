/*
 * Maps the "PurchaseType" Parse class, whose known kinds are identified by fixed object IDs. The
 * nested Factory turns those IDs into pointer-only objects without a server call. getName and
 * getTilte read the name and defaultTitle fields once the object has been fetched.
 */
package me.parlor.repositoriy.parse.tables.purchases;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("PurchaseType")
public class PurchaseType
    extends ParseObject {

  public static final String KISSES_OBJECT_ID = "dzA6oLk5li";

  public static final String HEARTS_OBJECT_ID = "sVNNgNWHwg";

  public static final String STARTS_OBJECT_ID = "dGMTjsyJps";

  public static final String ADS_FREE_OBJECT_ID = "m6FDN847Um";

  public static final String VIP_PASS_OBJECT_ID = "uHrqTypgKN";

  /**
   * Each method returns a new object carrying only its ID, usable for comparison or as a field or
   * query value.
   */
  public static class Factory {

    public static PurchaseType vipPassType() {
      return PurchaseType.createWithoutData(PurchaseType.class, VIP_PASS_OBJECT_ID);
    }

    public static PurchaseType kisesType() {
      return PurchaseType.createWithoutData(PurchaseType.class, KISSES_OBJECT_ID);
    }

    public static PurchaseType heartsType() {
      return PurchaseType.createWithoutData(PurchaseType.class, HEARTS_OBJECT_ID);
    }

    public static PurchaseType starsType() {
      return PurchaseType.createWithoutData(PurchaseType.class, STARTS_OBJECT_ID);
    }
  }

  private static final String FIELD_NAME = "name";

  private static final String FIELD_TITLE = "defaultTitle";

  public PurchaseType() {
    super();
  }

  public String getName() {
    return getString(FIELD_NAME);
  }

  /**
   * Reads the defaultTitle column, not a column named title.
   */
  public String getTilte() {
    return getString(FIELD_TITLE);
  }
}

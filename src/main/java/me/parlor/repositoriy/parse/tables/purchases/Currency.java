/*
 * Maps the "Currency" Parse class. The nested Factory returns pointer-only objects for the two
 * known currencies by fixed object ID, without a server call. getName and getTitle read the name
 * and title fields, which stay null until the object has been fetched.
 */
package me.parlor.repositoriy.parse.tables.purchases;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Currency")
public class Currency
    extends ParseObject {

  public static final String VIP_CREDITS_OBJECT_ID = "VUM6ekY33U";

  public static final String POINTS_OBJECT_ID = "vZa84CZeXV";

  public static class Factory {

    public static Currency vipCredits() {
      return Currency.createWithoutData(Currency.class, VIP_CREDITS_OBJECT_ID);
    }

    public static Currency points() {
      return Currency.createWithoutData(Currency.class, POINTS_OBJECT_ID);
    }
  }

    private static final String FIELD_NAME = "name";

    private static final String FIELD_TITLE = "title";

    public Currency() {
        super();
    }

    public String getName() {
        return getString(FIELD_NAME);
    }

    public String getTitle() {
        return getString(FIELD_TITLE);
    }
}

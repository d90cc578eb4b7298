/*
 * Maps the "Purchases" Parse class, reading a price, an image URL, and pointers to the purchase's
 * PurchaseType and Currency.
 */
package me.parlor.repositoriy.parse.tables.purchases;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Purchases")
public class Purchase
    extends ParseObject {

  private static final String FIELD_CURRENCY = "currency";

  private static final String FIELD_IMAGE_URL = "imageUrl";

  private static final String FIELD_NAME = "name";

  private static final String FIELD_PRICE = "price";

  private static final String FIELD_TYPE = "type";

  public Purchase() {
    super();
  }

  /**
   * getInt yields 0 when the price field is missing.
   */
  public int getPrice() {
    return getInt(FIELD_PRICE);
  }

  public String getImageUrl() {
    return getString(FIELD_IMAGE_URL);
  }

  /**
   * A missing type gives null. A present value is cast, so it must have been stored as a
   * PurchaseType pointer, and unless the query included it only its ID is filled in.
   */
  public PurchaseType getType() {
    Object type = get(FIELD_TYPE);
    if (type != null) {
      return (PurchaseType) type;
    } else {
      return null;
    }
  }

  public Currency getCurrency() {
    Object currency = get(FIELD_CURRENCY);
    if (currency != null) {
      return (Currency) currency;
    } else {
      return null;
    }
  }
}

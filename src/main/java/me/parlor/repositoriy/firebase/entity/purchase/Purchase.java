/*
 * Models a purchase record with a count, a price string and a product id, built either directly or
 * from a raw database map, plus an optional priority that getTime formats as a time.
 * asFirebaseValue writes back the three data fields but not the priority.
 */
package me.parlor.repositoriy.firebase.entity.purchase;

import com.google.firebase.database.Exclude;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Purchase {

    @SerializedName("count")
    private int count;
    @SerializedName("price")
    private String price;
    @SerializedName("productId")
    private String productId;

    /**
     * Has no SerializedName and is left out of asFirebaseValue. It stays null unless the map
     * constructor receives a non-null priority.
     */
    private Long priority;

    public Purchase(int count, String price, String productId) {
        this.count = count;
        this.price = price;
        this.productId = productId;
    }

    public Purchase(Object priority, HashMap<String, Object> map) {

        if (priority != null) {
            // A non-null priority must be a Double, and any other type throws ClassCastException.
            // The fractional part is dropped, so 1.5E12 becomes 1500000000000.
            this.priority = ((Double) priority).longValue();
        }

        Object countObj = map.get("count");

        // Only Integer or Long counts are accepted, and any other type, such as Double, throws. A
        // missing count leaves the field at 0.
        if (countObj != null) {
            if (countObj instanceof Integer) {
                this.count = (int) countObj;
            } else if (countObj instanceof Long) {
                this.count = ((Long) countObj).intValue();
            } else {
                throw new RuntimeException("Value can't be null ");
            }
        }

        Object priceObj = map.get("price");

        if (priceObj != null) {
            this.price = (String) priceObj;
        }

        Object productIdObj = map.get("productId");

        if (productIdObj != null) {
            this.productId = (String) productIdObj;
        }
    }

    public int getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    @Exclude
    public Map<String, Object> asFirebaseValue() {
        Map<String, Object> result = new HashMap<>();
        result.put("count", getCount());
        result.put("price", getPrice());
        result.put("productId", getProductId());
        return result;
    }

    public Long getPriority() {
        return priority;
    }

    public String getTime() {
        // Treats priority as epoch milliseconds in the device time zone, giving text such as "Mar
        // 5 14:07". A null priority yields null.
        SimpleDateFormat format = new SimpleDateFormat("MMM d H:mm", Locale.ENGLISH);
        return priority != null ? format.format(priority) : null;
    }
}

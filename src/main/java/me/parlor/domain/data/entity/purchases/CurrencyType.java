/*
 * Represents which of two currencies, points or VIP credits, a purchase uses. It is built from a
 * repository Currency row by matching the row's object id, and getCurrencyId turns the value into
 * a fixed currency name.
 */
package me.parlor.domain.data.entity.purchases;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.parlor.repositoriy.parse.tables.purchases.Currency;

public class CurrencyType {

    @CurrencyDef
    private final int currency;

    public CurrencyType(@CurrencyDef int currency) {
        this.currency = currency;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CurrencyDef {
        int POINTS = 0;
        int CREDITS = 1;
    }

    private static final String POINTS_STR = "Points";
    private static final String CREDITS_STR = "VipCredits";

    @Override
    public String toString() {
        return "CurrencyType{" +
                "currency=" + currency +
                '}';
    }

    @CurrencyType.CurrencyDef
    public int getCurrency() {
        return currency;
    }

    public String getCurrencyId() {
        // Only POINTS yields "Points"; any other value, including an unknown one, yields
        // "VipCredits".
        return currency == CurrencyDef.POINTS ? POINTS_STR : CREDITS_STR;
    }

    /**
     * Matches two fixed object ids; any other id throws a RuntimeException instead of returning a
     * default.
     */
    public static CurrencyType convertFromParseType(Currency currency) {
        if (currency.getObjectId().equals("VUM6ekY33U")) {
            return new CurrencyType(CurrencyDef.CREDITS);
        } else if (currency.getObjectId().equals("vZa84CZeXV")) {
            return new CurrencyType(CurrencyDef.POINTS);
        } else {
            throw new RuntimeException("Can't support this type");
        }
    }
}

/*
 * Immutable description of one purchasable gift: its purchase id, gift kind, currency, coin amount
 * and image URL. Every field is set once in the constructor and only read through getters.
 */
package me.parlor.domain.data.entity.purchases;

public class GiftModel {

    private final String purchaseId;
    private final String imageUrl;

    private final CurrencyType currency;
    private final GiftType type;

    public int getCoins() {
        return coins;
    }

    private final int coins;

    public GiftModel(String purchaseId, GiftType type, CurrencyType currency, int coins, String imageUrl) {
        this.purchaseId = purchaseId;
        this.imageUrl = imageUrl;
        this.currency = currency;
        this.type = type;
        this.coins = coins;
    }

    @Override
    public String toString() {
        return "GiftModel{" +
                "imageUrl='" + imageUrl + '\'' +
                ", type=" + type +
                ", currency=" + currency +
                ", coins=" + coins +
                ", purchaseId='" + purchaseId + '\'' +
                '}';
    }

    public CurrencyType getCurrency() {
        return currency;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public GiftType getType() {
        return type;
    }
}

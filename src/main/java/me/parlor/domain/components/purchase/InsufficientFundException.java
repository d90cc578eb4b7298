/*
 * Unchecked error carrying the amount an operation needed and the amount actually available, with
 * the fixed message "Insufficient Funds"; both values are kept as given.
 */
package me.parlor.domain.components.purchase;

public class InsufficientFundException extends RuntimeException {

    private long mRequiredFind;
    private long mActualFind;

    public InsufficientFundException(long requiredFind, long actualFind) {
        super("Insufficient Funds");
        this.mRequiredFind = requiredFind;
        this.mActualFind = actualFind;
    }

    public long getActualFind() {
        return mActualFind;
    }

    public long getRequiredFind() {
        return mRequiredFind;
    }
}

/*
 * Pairs one HistoryGift with a flag passed as isDonated by the presenter and with the other user's
 * id and nickname, for display and navigation. Equality and hashing depend only on the
 * HistoryGift, while ordering depends only on its priority.
 */
package me.parlor.presentation.ui.screens.history.gift;

import me.parlor.domain.data.entity.ParlorId;
import me.parlor.domain.data.entity.purchases.GiftType;
import me.parlor.repositoriy.firebase.entity.history.HistoryGift;

public class GiftHistoryWrap implements Comparable<GiftHistoryWrap> {
    final boolean isDonated;
    final HistoryGift historyGift;
    final String targetName;
    final ParlorId parlorId;
    final GiftType giftType;

    public GiftHistoryWrap(boolean isDonated, HistoryGift historyGift, ParlorId parlorId, String targetName) {
        this.isDonated = isDonated;
        this.historyGift = historyGift;
        this.targetName = targetName;
        this.parlorId = parlorId;
        // The constructor calls getTypedId on historyGift, so a null historyGift fails here, even
        // though equals and hashCode allow null.
        this.giftType = GiftType.convertFromParseType(historyGift.getTypedId());
    }

    @Override
    public String toString() {
        // Omits targetName, parlorId and giftType, so two wraps can print the same text yet differ
        // in those fields.
        return "GiftHistoryWrap{" +
                "isDonated=" + isDonated +
                ", historyGift=" + historyGift +
                '}';
    }

    // Orders by priority, highest first.
    @Override
    public int compareTo(GiftHistoryWrap giftHistoryWrap) {
        // Negating reverses the natural order: priorities 5 and 2 give Double.compare 1, turned
        // into -1, so 5 sorts first.
        return Double.compare(historyGift.getPriority(), giftHistoryWrap.historyGift.getPriority()) * -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GiftHistoryWrap wrap = (GiftHistoryWrap) obj;
        // isDonated, names and ids are ignored here, so a contains check treats wraps around equal
        // HistoryGift objects as duplicates.
        return historyGift != null ? historyGift.equals(wrap.historyGift) : wrap.historyGift == null;
    }

    @Override
    public int hashCode() {
        return historyGift != null ? historyGift.hashCode() : 0;
    }

    public String getUserTargetName() {
        return targetName;
    }

    public ParlorId getParlorId() {
        return parlorId;
    }
}

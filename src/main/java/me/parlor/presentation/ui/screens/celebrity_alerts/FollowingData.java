/*
 * Wraps a followed ParlorUser as one list row, holding the row's switch state and ordering rows by
 * nickname.
 */
package me.parlor.presentation.ui.screens.celebrity_alerts;

import me.parlor.domain.data.entity.ParlorUser;

class FollowingData implements Comparable<FollowingData> {

    ParlorUser paUser;
    private boolean cheked;

    public FollowingData (ParlorUser singles){
        this.paUser=singles;
        // New rows start checked, so their switch shows as on.
        this.cheked=true;
    }

    public String getName() {
        return paUser.getNickName();
    }

    public String getid() {
        return paUser.getParlorId().getParseId();
    }

    @Override
    public int compareTo(FollowingData o) {
        // Case-insensitive nickname order, used by the adapter's sort; for example, "alice" comes
        // before "Bob".
        return paUser.getNickName().compareToIgnoreCase(o.paUser.getNickName());
    }

    public boolean isCheked() {
        return cheked;
    }

    public void setCheked(boolean cheked) {
        this.cheked = cheked;
    }
}

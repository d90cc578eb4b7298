/*
 * Read-only user data: image URL, nickname, ParlorId, session token and the two celebrity flags.
 */
package me.parlor.domain.components.user;

import me.parlor.domain.data.entity.ParlorId;

public interface IUser {
	String getImageUrl();

	String getNickname();

	ParlorId getParlorId();

	String getSessionToken();

	boolean isCelebrity();

	boolean isVipCelebrity();
}

/*
 * Gives access to the current ParlorUser through getUser, and update takes a ParseUserWrapper.
 */
package me.parlor.domain.components.user.current;

import me.parlor.domain.data.entity.ParlorUser;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;

public interface ICurrentUserManager {
	ParlorUser getUser();

	void update(ParseUserWrapper user);
}

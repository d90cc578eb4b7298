/*
 * Declares a user as seen from the current account. It extends IUser with relation flags, a
 * PersonalContact record and a settable user type, and it is Comparable for ordering.
 */
package me.parlor.domain.components.user;

import me.parlor.repositoriy.parse.tables.PersonalContact;

public interface IRelatedUser extends Comparable<IRelatedUser>, IUser {
	void addContactInfo(PersonalContact parseUser);

	PersonalContact getContact();

	String getUserType();

	boolean isBlocked();

	boolean isBlockedBy();

	boolean isCelebrityFan();

	boolean isCelebrityVipFan();

	boolean isFan();

	boolean isFavorite();

	boolean isFriend();

	boolean isFromContacts();

	boolean isVipFan();

	void markAsFromContacts();

	void setIsFriend(boolean isFriend);

	IRelatedUser setUserType(String userType);
}

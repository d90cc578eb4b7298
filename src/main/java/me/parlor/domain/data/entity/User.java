/*
 * Read-only user data: avatar URL, login and display name.
 */
package me.parlor.domain.data.entity;

public interface User {

	String getAvatarUrl();

	String getLogin();

	String getName();
}

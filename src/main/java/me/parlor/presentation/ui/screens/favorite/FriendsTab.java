/*
 * Names the three friends-screen tabs; ordinal() follows declaration order, with ALL at 0.
 */
package me.parlor.presentation.ui.screens.favorite;

public enum  FriendsTab {
    ALL,
    FAVORITES,
    FOLLOWERS
}

/*
 * Exposes the DirectionAnimation that a screen supplies for its shared logo.
 */
package me.parlor.presentation.ui.screens.profile;

import me.parlor.presentation.naviagtor.transition.DirectionAnimation;

public interface SharedAuthorizedView  {
     DirectionAnimation getSharedLogo();

}

/*
 * Only field-injects EditProfileNameFragment through injectMembers; unlike its sibling
 * subcomponents, it exposes no presenter type.
 */
package me.parlor.di.component.profile_name;

import dagger.MembersInjector;
import dagger.Subcomponent;

import me.parlor.presentation.ui.screens.profile.edit_profile_name.EditProfileNameFragment;

@Subcomponent
public interface ProfileNameComponent extends MembersInjector<EditProfileNameFragment> {
}

/*
 * Profile-scoped root over AppComponent whose only job is to open ProfileSubComponent.
 */
package me.parlor.di.component;

import dagger.Component;

import me.parlor.di.scope.ProfileScope;

@ProfileScope
@Component(dependencies = AppComponent.class)
public interface ProfileComponent {
    ProfileSubComponent plusProfile();
}

/*
 * Declares how the app's shared services are built. Each @Provides method takes its dependencies
 * as parameters and returns one concrete implementation, and @Singleton asks the injecting
 * component to keep one instance per component. Some bindings depend on others:
 * CurrentParseDBUserManager needs the ICurrentUserManager made by provideCurrentUserManager, and
 * the relation, personal contact and call history services all take an IUsersManager. The locale,
 * settings, contact, profanity and analytics bindings each receive the Context the component
 * binds.
 */
package me.parlor.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import kotlinx.coroutines.flow.StateFlow;

import me.parlor.domain.components.history.ICallHistoryService;
import me.parlor.domain.components.locale.CrossPlatformLocalService;
import me.parlor.domain.components.locale.ILocaleService;
import me.parlor.domain.components.profanity.IProfanityFilter;
import me.parlor.domain.components.profanity.SimpleProfanityFilter;
import me.parlor.domain.components.user.current.CurrentUserManager;
import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.interactors.settings.local.ISettingsService;
import me.parlor.domain.interactors.settings.local.PreferencesSettingsService;
import me.parlor.driver.infrastructure.notifications.ParsePersistenceNotificationService;
import me.parlor.infrastructure.notifications.NotificationService;
import me.parlor.repositoriy.parse.CurrentParseDBUserManager;
import me.parlor.repositoriy.parse.IParsePersonalContactController;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.IUsersRelationController;
import me.parlor.repositoriy.parse.ParseCallHistoryService;
import me.parlor.repositoriy.parse.ParsePersonalContactController;
import me.parlor.repositoriy.parse.ParseUsersRelationController;
import me.parlor.repositoriy.phone_contact.CachingContactRepositoryDecorator;
import me.parlor.repositoriy.phone_contact.ContactRepository;
import me.parlor.repositoriy.phone_contact.ContentResolverContactRepository;
import me.parlor.repositoriy.purchase.PurchaseService;

@dagger.Module
public class AppModule {

    @Provides
    @Singleton
    @Named("HasPremiumStateFlow")
    public StateFlow<Boolean> provideHasPremiumStateFlow(PurchaseService purchaseService) {
        // Returns PurchaseService's own flow, so subscribers follow its premium state.
        return purchaseService.getHasPremium();
    }

    @Provides
    @Singleton
    public CurrentParseDBUserManager provideParseService(ICurrentUserManager currentParlorUser) {
        // The wrapped ICurrentUserManager is the one provideCurrentUserManager supplies, because
        // that method binds this parameter type.
        return new CurrentParseDBUserManager(currentParlorUser);
    }

    @Provides
    @Singleton
    public ICurrentUserManager provideCurrentUserManager() {
        // Built with no inputs, and it becomes the argument that provideParseService receives.
        return new CurrentUserManager();
    }

    @Provides
    @Singleton
    public ILocaleService provideLocaleService(Context context) {
        return new CrossPlatformLocalService(context);
    }

    @Provides
    @Singleton
    public IUsersRelationController providerUsersRelationService(IUsersManager userService){
        return new ParseUsersRelationController(userService);
    }

    @Provides
    @Singleton
    public IParsePersonalContactController providerParsePersonalContactService(IUsersManager userService){
        return new ParsePersonalContactController(userService);
    }

    @Provides
    @Singleton
    public ContactRepository providerContactRepository(Context context){
        // Contacts read through ContentResolverContactRepository are wrapped in the caching
        // decorator, so anything injecting ContactRepository gets the caching layer.
        return new CachingContactRepositoryDecorator(
                new ContentResolverContactRepository(context)
        );
    }

    @Provides
    @Singleton
    public ICallHistoryService provideCallHistoryService(IUsersManager userService) {
        return new ParseCallHistoryService(userService);
    }

    @Provides
    @Singleton
    public ISettingsService provideSettingsService(Context context) {
        return new PreferencesSettingsService(context);
    }

    @Provides
    @Singleton
    public IProfanityFilter providerProfanityFilter(Context context) {
        return new SimpleProfanityFilter(context);
    }

    @Provides
    @Singleton
    public FirebaseAnalytics provideFirebaseAnalytics(Context context){
        // Uses the analytics library's getInstance instead of a constructor.
        return FirebaseAnalytics.getInstance(context);
    }

    @Provides
    @Singleton
    public NotificationService provideNotificationService() {
        // Needs no dependencies and returns a new ParsePersistenceNotificationService.
        return new ParsePersistenceNotificationService();
    }
}

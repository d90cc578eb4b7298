/*
 * Builds the Firebase-scoped object graph on top of AppComponent, with seven modules supplying
 * auth, session, store, threads, gift and follower bindings. Any binding scoped FirebaseScope is
 * created once per built instance and then reused. The provide methods expose chosen bindings to
 * callers and to dependent components. Each plus method opens a screen subcomponent that can use
 * every binding visible here.
 */
package me.parlor.di.component;

import dagger.Component;

import me.parlor.di.component.call.TopicCallComponent;
import me.parlor.di.component.chat.ChatComponent;
import me.parlor.di.component.chat.ChatListComponent;
import me.parlor.di.component.profile.CelebrityListComponent;
import me.parlor.di.component.profile.CelebrityProfileComponent;
import me.parlor.di.component.profile.MyCelebrityAlertsComponent;
import me.parlor.di.component.profile.ViewProfileComponent;
import me.parlor.di.component.purcheses.PurchasesHistoryComponent;
import me.parlor.di.module.interactor.AuthInteractorModule;
import me.parlor.di.module.interactor.GiftInteractorModule;
import me.parlor.di.module.interactor.StoreInteractorModule;
import me.parlor.di.module.interactor.ThreadsInteractorModule;
import me.parlor.di.module.interactor.UserSessionInteractorModule;
import me.parlor.di.module.manager.CelebritiesFollowersModule;
import me.parlor.di.module.manager.user.FirebaseUserModule;
import me.parlor.di.scope.FirebaseScope;
import me.parlor.domain.components.auth.FirebaseAuthManager;
import me.parlor.domain.components.purchase.store.IPurchaseManager;
import me.parlor.domain.interactors.purchases.IGiftInteractor;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.domain.interactors.threads.IThreadsInteractor;

/**
 * An instance can only be built once an AppComponent instance is passed to the generated builder,
 * because it is a declared dependency. Without it, every binding AppComponent exposes would be out
 * of reach.
 */
@FirebaseScope
@Component(
        dependencies = {AppComponent.class},
        modules = {
                CelebritiesFollowersModule.class,
                StoreInteractorModule.class,
                FirebaseUserModule.class,
                AuthInteractorModule.class,
                UserSessionInteractorModule.class,
                ThreadsInteractorModule.class,
                GiftInteractorModule.class
        }
)
public interface IFirebaseComponent {

    // Provision methods let callers and dependent components pull these objects without field
    // injection. Removing one hides that binding from anything built on top of this component.
    FirebaseAuthManager provideAuthManager();

    ICurrentUserSessionInteractor provideIUserInteractor();

    IPurchaseManager provideStoreManager();

    IStoreInteractor provideStoreInteractor();

    IThreadsInteractor provideThreadsInteractor();

    IGiftInteractor profideGiftInteractor();

    // Each call builds a new subcomponent, so objects it creates without a scope are not shared
    // with earlier calls.
    CelebrityListComponent plusCelebrityListComponent();

    ChatListComponent plusChatListComponent();

    CelebrityProfileComponent plusCelebrityProfileComponent();

    MyCelebrityAlertsComponent plusMySubscriptionComponent();

    PurchasesHistoryComponent plusPurchasesHistoryComponent();

    ChatComponent plusChatComponent();

    TopicCallComponent plusTopicCallComponent();

    ViewProfileComponent plusViewProfileComponent();


}

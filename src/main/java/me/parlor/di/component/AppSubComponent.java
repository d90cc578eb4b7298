/*
 * Declares a Dagger subcomponent under FirebaseScope. Its inject methods fill the injected members
 * of sixteen services, presenters, activities, fragments and a dialog from its bindings. Its four
 * plus methods create child components that can use those bindings too. Scoped bindings are shared
 * by everything injected through one instance of this component, so callers need that instance
 * before injecting.
 */
package me.parlor.di.component;

import dagger.Subcomponent;

import me.parlor.di.component.fiends.FiendsComponent;
import me.parlor.di.component.history.CallHistoryComponent;
import me.parlor.di.component.profile_name.ProfileNameComponent;
import me.parlor.di.component.topic.TopicComponent;
import me.parlor.di.scope.FirebaseScope;
import me.parlor.presentation.service.MessagingServiceFCM;
import me.parlor.presentation.service.NavigationService;
import me.parlor.presentation.service.ParlorPusherService;
import me.parlor.presentation.ui.screens.call.direct.DirectCallActivity;
import me.parlor.presentation.ui.screens.call.direct.DirectCallPresenter;
import me.parlor.presentation.ui.screens.call.topick.dialogs.bug_report.InCalBugReportDialog;
import me.parlor.presentation.ui.screens.celebrity.CelebrityProfilePresenter;
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity;
import me.parlor.presentation.ui.screens.diagnostics.DiagnosticsFragment;
import me.parlor.presentation.ui.screens.favorite.FavoriteFragment;
import me.parlor.presentation.ui.screens.favorite.FriendsFragment;
import me.parlor.presentation.ui.screens.history.HistoryFragment;
import me.parlor.presentation.ui.screens.menu.MenuFragment;
import me.parlor.presentation.ui.screens.premium.PremiumActivity;
import me.parlor.presentation.ui.screens.purchases.store.PurchasesActivity;
import me.parlor.presentation.ui.screens.topics.TopicsFragment;

/**
 * Bindings marked with FirebaseScope are created once per instance of this subcomponent, while an
 * unscoped binding is created anew for each injection.
 */
@Subcomponent
@FirebaseScope
public interface AppSubComponent {

    /**
     * Each inject overload takes an object that is already constructed and sets its injected
     * fields and methods. Dagger picks the overload by the static argument type, so a subclass
     * needs its own method to have its extra members filled.
     */
    void inject(ParlorPusherService parlorPusherService);

    void inject(NavigationService navigationService);

    void inject(CelebrityProfilePresenter celebrityProfilePresenter);

    void inject(DirectCallPresenter directCallPresenter);

    void inject(MessagingServiceFCM messagingServiceFCM);

    void inject(PurchasesActivity purchasesActivity);

    void inject(InCalBugReportDialog inCalBugReportDialog);

    void inject(DirectCallActivity directCallActivity);

    void inject(PremiumActivity premiumActivity);

    void inject(MenuFragment menuFragment);

    void inject(FavoriteFragment favoriteFragment);

    void inject(DashboardActivity dashboardActivity);

    void inject(DiagnosticsFragment diagnosticsFragment);

    void inject(TopicsFragment topicsFragment);

    void inject(HistoryFragment historyFragment);

    void inject(FriendsFragment friendsFragment);

    /**
     * Each plus method returns a new child subcomponent that inherits this component's bindings
     * and its FirebaseScope instances.
     */
    TopicComponent plusTopicComponent();

    CallHistoryComponent plusCallHistoryComponent();

    FiendsComponent plusFiendsComponent();

    ProfileNameComponent plusProfileNameComponent();

}

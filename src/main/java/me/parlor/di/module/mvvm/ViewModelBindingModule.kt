/*
 * Binds CompositeViewModelFactory as the ViewModelProvider.Factory. It also adds each screen's
 * ViewModel to the map that factory reads, keyed by class through ViewModelKey. The concrete
 * instances come from the Provides methods in the included ViewModelModule; the Binds entries here
 * only route them into the map.
 */
package me.parlor.di.module.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import me.parlor.presentation.ui.screens.call.direct.DirectCallViewModel
import me.parlor.presentation.ui.screens.call.topick.TopicCallViewModel
import me.parlor.presentation.ui.screens.chat.list.ChatsListViewModel
import me.parlor.presentation.ui.screens.chat.message.ChatViewModel
import me.parlor.presentation.ui.screens.dashboard.DashboardViewModel
import me.parlor.presentation.ui.screens.diagnostics.DiagnosticsViewModel
import me.parlor.presentation.ui.screens.favorite.FriendsViewModel
import me.parlor.presentation.ui.screens.premium.PremiumViewModel
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedViewModel
import me.parlor.presentation.ui.screens.profile.own.OwnProfileViewModel
import me.parlor.presentation.ui.screens.purchases.store.PurchasesViewModel
import me.parlor.presentation.ui.screens.user.ViewProfileViewModel
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel

@Module(includes = [ViewModelModule::class])
internal abstract class ViewModelBindingModule {
    /**
     * Any request for ViewModelProvider.Factory receives the singleton CompositeViewModelFactory.
     */
    @Binds
    abstract fun factory(factory: CompositeViewModelFactory):
            ViewModelProvider.Factory

    /**
     * Each key must name the same class the method binds, because the factory looks up the exact
     * class requested. A mismatched key would hand back an instance of another class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuthorizedViewModel::class)
    abstract fun auth(viewModel: AuthorizedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OwnProfileViewModel::class)
    abstract fun ownProfile(viewModel: OwnProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DashboardViewModel::class)
    abstract fun dashboard(viewModel: DashboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatsListViewModel::class)
    abstract fun chatsList(viewModel: ChatsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HasPremiumViewModel::class)
    abstract fun hasPremium(viewModel: HasPremiumViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PremiumViewModel::class)
    abstract fun premium(viewModel: PremiumViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FriendsViewModel::class)
    abstract fun friends(viewModel: FriendsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel::class)
    abstract fun chat(viewModel: ChatViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TopicCallViewModel::class)
    abstract fun topicCall(viewModel: TopicCallViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ViewProfileViewModel::class)
    abstract fun viewProfile(viewModel: ViewProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PurchasesViewModel::class)
    abstract fun purchases(viewModel: PurchasesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DiagnosticsViewModel::class)
    abstract fun diagnostics(viewModel: DiagnosticsViewModel): ViewModel

    /**
     * A ViewModel provided in ViewModelModule but not bound here cannot be reached through the
     * factory.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DirectCallViewModel::class)
    abstract fun directCall(viewModel: DirectCallViewModel): ViewModel
}

/*
 * Dagger builds this ViewModel through its injected constructor. It holds no state of its own and
 * passes the premium question straight to PremiumUseCase.
 */
package me.parlor.presentation.ui.widget.purchase;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import me.parlor.domain.usecase.PremiumUseCase;

/**
 * Tells the screens whether the signed-in user has premium.
 */
public class HasPremiumViewModel extends ViewModel {

    private final PremiumUseCase premiumUseCase;

    @Inject
    public HasPremiumViewModel(PremiumUseCase premiumUseCase) {
        this.premiumUseCase = premiumUseCase;
    }

    public boolean getHasPremium() {
        return premiumUseCase.getHasPremium();
    }
}

package me.parlor.domain.usecase

import javax.inject.Inject
import me.parlor.repositoriy.purchase.PurchaseService

/**
 * Whether the signed-in user has premium, as the purchase service last learnt it.
 */
class PremiumUseCase @Inject constructor(
    private val purchaseService: PurchaseService
) {

    val hasPremium: Boolean get() = purchaseService.hasPremium.value
}

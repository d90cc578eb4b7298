/*
 * Exposes the injected premium-status StateFlow for callers to read or collect.
 */
package me.parlor.domain.usecase.purchase

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.StateFlow

class HasPremiumUseCase @Inject constructor(
    @Named("HasPremiumStateFlow")
    val hasPremiumStateFlow: StateFlow<Boolean>
)

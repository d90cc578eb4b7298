/*
 * Asks the user repository whether the current Parse user has premium and returns the answer
 * unchanged.
 */
package me.parlor.domain.usecase.purchase

import javax.inject.Inject

import me.parlor.domain.repository.UserRepository

class HasPremiumParseUserUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): Boolean {
        return userRepository.hasPremiumCurrentParseUser()
    }
}

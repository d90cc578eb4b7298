/*
 * A data class, so two instances with equal message strings compare equal.
 */
package me.parlor.domain.exception

data class ServerException(override val message: String) : Exception()

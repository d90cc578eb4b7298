/*
 * Singleton exception: all throws share one instance, whose stack trace is recorded at
 * initialization.
 */
package me.parlor.domain.exception

object InternetConnectionException : Exception()

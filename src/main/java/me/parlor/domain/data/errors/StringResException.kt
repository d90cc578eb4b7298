/*
 * Unchecked exception that carries a string resource id, while its own message stays null.
 */
package me.parlor.domain.data.errors

open class StringResException constructor(@JvmField val stringResMessage: Int) : RuntimeException()

/*
 * Interface with a single boolean query that implementations must answer.
 */
package me.parlor.domain.interactors.settings.cloud

interface CloudSettings {

    fun isFirebaseUvaible(): Boolean
}

/*
 * Turns an incoming Intent into a pending navigation target that observers collect.
 */
package me.parlor.domain.components.deeplink

import android.content.Intent

import kotlinx.coroutines.flow.StateFlow

import me.parlor.presentation.naviagtor.RoutDirection

interface DeeplinkManager {
    fun handleDeeplink(intent: Intent?)
    fun clear()
    companion object {
        // Extra key holding a parcelable RoutDirection.
        const val HANDLE_DEEPLINK = "HANDLE_DEEPLINK"
    }
    val deeplink: StateFlow<RoutDirection?>
}

/*
 * Names the three log views, each paired with a display string.
 */
package me.parlor.presentation.ui.screens.diagnostics

enum class LOG_TYPE(@get:JvmName("getValue") val value: String) {
    CALLS("Calls"),
    ADS("Ads"),
    ICE_SERVERS("IceServers"),
}

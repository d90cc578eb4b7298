package me.parlor.analytics.data.model

/**
 * Event name plus optional params; events built without params get an empty map.
 */
data class AnalyticsEvent(
    val name: String,
    val params: Map<String, Any> = emptyMap()
)

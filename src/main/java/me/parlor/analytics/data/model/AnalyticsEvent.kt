package me.parlor.analytics.data.model

/**
 * Event name plus optional properties; events built without properties get an empty map.
 */
data class AnalyticsEvent(
    val name: String,
    val properties: Map<String, Any> = emptyMap()
)

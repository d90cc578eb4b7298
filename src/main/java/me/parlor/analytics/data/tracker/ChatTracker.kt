/*
 * Maps chat-screen actions to analytics events and forwards them through the inherited trackEvent
 * to every injected provider. Each method is stateless and sends a fixed name; only opening a chat
 * carries a param.
 */
package me.parlor.analytics.data.tracker

import javax.inject.Inject
import me.parlor.analytics.data.model.AnalyticsEvent
import me.parlor.analytics.domain.provider.AnalyticsProvider

/**
 * Providers come from the injector as a set, so each provider receives an event at most once per
 * call.
 */
class ChatTracker @Inject constructor(providers: Set<AnalyticsProvider>) : AnalyticTracker(providers), ChatAnalyticsTracker {
    /**
     * These are the exact event names delivered to providers; editing one changes the reported
     * name.
     */
    companion object {
        private const val EVENT_CHAT_REQUEST_VIEWED = "chat_request_viewed"
        private const val EVENT_CHAT_REQUEST_ACCEPTED = "chat_request_accepted"
        private const val EVENT_CHAT_REQUEST_DECLINED = "chat_request_declined"
        private const val EVENT_CHAT_LIST_VIEWED = "chat_list_viewed"
        private const val EVENT_CHAT_OPENED = "chat_opened"
        private const val EVENT_CHAT_MESSAGE_SENT = "chat_message_sent"
        private const val EVENT_CHAT_GIFT_SENT = "chat_gift_sent"
        private const val EVENT_CHAT_GIFT_OPENED = "chat_gift_opened"
        private const val EVENT_CHAT_ATTACHMENT_SENT = "chat_attachment_sent"
    }

    override fun trackChatRequestViewed() = trackEvent(AnalyticsEvent(EVENT_CHAT_REQUEST_VIEWED))
    override fun trackChatRequestAccepted() = trackEvent(AnalyticsEvent(EVENT_CHAT_REQUEST_ACCEPTED))
    override fun trackChatRequestDeclined() = trackEvent(AnalyticsEvent(EVENT_CHAT_REQUEST_DECLINED))
    override fun trackChatListViewed() = trackEvent(AnalyticsEvent(EVENT_CHAT_LIST_VIEWED))
    /**
     * The enum's value is sent, not the constant's name. CHAT_LIST yields source=chat_list and
     * PROFILE yields source=profile, so renaming a constant leaves the reported data unchanged.
     */
    override fun trackChatOpened(source: ChatOpenSource) = trackEvent(AnalyticsEvent(EVENT_CHAT_OPENED, mapOf("source" to source.value)))
    override fun trackChatMessageSent() = trackEvent(AnalyticsEvent(EVENT_CHAT_MESSAGE_SENT))
    override fun trackChatGiftSent() = trackEvent(AnalyticsEvent(EVENT_CHAT_GIFT_SENT))
    override fun trackChatGiftOpened() = trackEvent(AnalyticsEvent(EVENT_CHAT_GIFT_OPENED))
    override fun trackChatAttachmentSent() = trackEvent(AnalyticsEvent(EVENT_CHAT_ATTACHMENT_SENT))
}

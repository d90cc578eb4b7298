package me.parlor.presentation.service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.util.HttpChannelAuthorizer
import java.time.Duration
import java.util.Timer
import kotlin.concurrent.schedule
import me.parlor.domain.components.pusher.PusherConstants
import me.parlor.domain.components.pusher.TwilioCallRoomModel
import me.parlor.test.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Two users in one topic room are matched by the backend's Pusher server and both reach the
 * connected call. This app is the first device: its ParlorPusherService, driven as TopicCallActivity
 * drives it. The second is a plain Pusher client speaking the app's protocol, or, with
 * -Dparlor.call.peer=app, another app process running this same test (README, "Backend").
 */
@RunWith(RobolectricTestRunner::class)
class TopicCallTest {

    @Test
    fun twoUsersInOneTopicAreMatchedAndReachTheConnectedCall() {
        val realPeer = System.getProperty("parlor.call.peer") == "app"
        // the waiting and match sounds: Robolectric's media player plays what it is told of
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val peer = if (realPeer) null else PlainPeer(Backend.newUser("peer").objectId)
        val caller = Backend.newUser("caller")
        val replies = mutableListOf<Int>()
        val replyTo = Messenger(Handler(Looper.getMainLooper()) { replies.add(it.what) })
        val service = Robolectric.buildService(ParlorPusherService::class.java).create()
        val toService = Messenger(service.get().onBind(Intent()))
        toService.send(Message.obtain(null, 101, TwilioCallRoomModel(TOPIC, null)).apply { this.replyTo = replyTo })
        toService.send(Message.obtain(null, 205))

        // 119: ICE connected, the screen shows the in-call page
        idleUntil(if (realPeer) 180 else 30) { 119 in replies && (peer == null || peer.connected) }
        peer?.let { assertEquals(caller.objectId, it.matchedWith) }
        // another app reaches the call when this one's answer comes, up to 1.5 s later: stay a while
        val until = System.currentTimeMillis() + if (realPeer) 10_000 else 0
        idleUntil(15) { System.currentTimeMillis() >= until }
        // the service leaves the room (deregister) and frees its Pusher 3 s later
        service.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        peer?.pusher?.disconnect()
    }

    private fun idleUntil(seconds: Int, condition: () -> Boolean) {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(40)
        }
        throw AssertionError("no connected call within $seconds s")
    }

    /** The other device: registers in the topic, accepts the match and answers the offer through relay. */
    private class PlainPeer(private val id: String) : PrivateChannelEventListener {
        val pusher = Pusher(PusherConstants.KEY, PusherOptions().setChannelAuthorizer(HttpChannelAuthorizer(PusherConstants.AUTH_PATH)))
        @Volatile var matchedWith: String? = null
        @Volatile var connected = false

        init {
            pusher.connect()
            pusher.subscribePrivate("private-$id", this, PusherConstants.EVENT_CHANEL)
        }

        override fun onSubscriptionSucceeded(channelName: String) =
            send("register", "profile" to mapOf("uniqueId" to id, "topicName" to TOPIC, "match_filter" to mapOf("gender" to "all")))

        override fun onAuthenticationFailure(message: String, e: Exception) {}

        override fun onEvent(event: PusherEvent) {
            val body = JsonParser.parseString(Gson().fromJson(event.data, String::class.java)).asJsonObject
            when (body["_event"].asJsonObject["type"].asString) {
                // accepted after the app, which accepts at once, so the app makes the offer
                "match" -> {
                    matchedWith = body["to"].asJsonObject["uniqueId"].asString
                    Timer().schedule(1000) { send("accept") }
                }
                "relay" -> if (body["payload"].asJsonObject["type"].asString == "offer") {
                    send("relay", "payload" to mapOf("type" to "answer", "data" to mapOf("sdp" to SDP)))
                    connected = true
                }
            }
        }

        private fun send(type: String, vararg fields: Pair<String, Any>) = pusher.getPrivateChannel("private-$id")
            .trigger("client-" + PusherConstants.EVENT_CHANEL, Gson().toJson(mapOf("_event" to mapOf("channel" to id, "type" to type)) + fields))
    }

    private companion object {
        const val TOPIC = "general"
        const val SDP = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=rtpmap:111 opus/48000/2\r\n"
    }
}

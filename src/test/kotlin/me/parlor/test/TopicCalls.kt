package me.parlor.test

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.util.HttpChannelAuthorizer
import java.time.Duration
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.schedule
import me.parlor.R
import me.parlor.domain.components.pusher.PusherConstants
import me.parlor.presentation.service.ParlorPusherService
import me.parlor.presentation.ui.screens.call.topick.TopicCallActivity
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** Lays the activity's window out on a phone-sized screen and tells its views that it is about to draw, as a frame does. */
fun layOut(activity: Activity) = activity.window.decorView.run {
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
    layout(0, 0, 720, 1280)
    viewTreeObserver.dispatchOnPreDraw()
}

/** The rows of the topics tab, once the rooms have come. */
fun roomRows(dashboard: DashboardActivity): List<View> {
    val list = dashboard.findViewById<RecyclerView>(R.id.topics_recycler)
    idleUntil { list.adapter!!.itemCount > 2 }
    layOut(dashboard)
    return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.topicTitle) != null }
}

fun View.title() = findViewById<TextView>(R.id.topicTitle).text.toString()

/**
 * The user taps the room on the topics tab (microphone allowed) and its call screen opens: the
 * activity that the tap started and the pusher service that it starts and binds, as Android runs them.
 */
fun openCall(dashboard: DashboardActivity, room: String): TopicCallActivity {
    // the waiting and match sounds: Robolectric's media player plays what it is told of
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    roomRows(dashboard).first { it.title() == room }.performClick()
    idleUntil { startedFrom(dashboard) != null }
    val service = Robolectric.buildService(ParlorPusherService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ParlorPusherService::class.java), service.onBind(Intent()))
    return Robolectric.buildActivity(TopicCallActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
}

/** The user ends the call (confirming, once it has started); the service leaves the room and frees its Pusher 3 s later. */
fun endCall(call: TopicCallActivity) {
    call.findViewById<View>(R.id.call_end_image_view).performClick()
    confirm()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
}

/** The user says OK to the question on the screen, if one is asked. */
fun confirm() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()

/**
 * A Pusher client on the channel private-<id>, recording what comes there: the other device of a
 * topic call when it registers in [topic] (with [profile]): it accepts a match a second after it
 * comes (so the app, which accepts at once, makes the offer) and answers the offer through relay.
 */
class Peer(private val id: String, topic: String?, profile: Map<String, Any> = emptyMap()) : PrivateChannelEventListener {
    private val pusher = Pusher(PusherConstants.KEY, PusherOptions().setChannelAuthorizer(HttpChannelAuthorizer(PusherConstants.AUTH_PATH)))
    private val register = topic?.let { mapOf("uniqueId" to id, "topicName" to it, "match_filter" to mapOf("gender" to "all")) + profile }

    /** The matcher's events, and the client events of another subscriber (the app on its own channel). */
    val events = CopyOnWriteArrayList<JsonObject>()
    @Volatile var subscribed = false

    init {
        pusher.connect()
        pusher.subscribePrivate("private-$id", this, PusherConstants.EVENT_CHANEL, PusherConstants.EVENT_SEND_CHANEL)
    }

    fun last(type: String) = events.lastOrNull { it["_event"].asJsonObject["type"].asString == type }

    fun got(type: String) = last(type) != null

    fun disconnect() = pusher.disconnect()

    override fun onSubscriptionSucceeded(channelName: String) {
        subscribed = true
        register?.let { send("register", "profile" to it) }
    }

    override fun onAuthenticationFailure(message: String, e: Exception) {}

    override fun onEvent(event: PusherEvent) {
        val data = if (event.eventName == PusherConstants.EVENT_CHANEL) Gson().fromJson(event.data, String::class.java) else event.data
        val body = JsonParser.parseString(data).asJsonObject
        events.add(body)
        if (register == null || event.eventName != PusherConstants.EVENT_CHANEL) return
        when (body["_event"].asJsonObject["type"].asString) {
            "match" -> Timer().schedule(1000) { send("accept") }
            "relay" -> if (body["payload"].asJsonObject["type"].asString == "offer") {
                send("relay", "payload" to mapOf("type" to "answer", "data" to mapOf("sdp" to SDP)))
            }
        }
    }

    fun send(type: String, vararg fields: Pair<String, Any>) = pusher.getPrivateChannel("private-$id")
        .trigger(PusherConstants.EVENT_SEND_CHANEL, Gson().toJson(mapOf("_event" to mapOf("channel" to id, "type" to type)) + fields))

    private companion object {
        const val SDP = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=rtpmap:111 opus/48000/2\r\n"
    }
}

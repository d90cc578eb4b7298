/*
 * Handles FCM data messages and token refreshes. onCreate injects the notification builders,
 * NotificationService and navigator before any callback uses them. For each message,
 * onMessageReceived skips those carrying a "com.batch" value and builds a push model through
 * PushFactory. A system notification is built only when the navigator reports that the current
 * screen cannot handle the push. handlePush then picks one of four builders by the push's action
 * string. onNewToken saves each new token to shared preferences and then passes it to
 * NotificationService.setIdentity.
 */
package me.parlor.presentation.service

import android.text.TextUtils
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.Completable

import java.util.Objects

import javax.inject.Inject

import me.parlor.app.ParlorApp
import me.parlor.di.module.notification.model.CelebrityOnlineNotification
import me.parlor.di.module.notification.model.ChatNotification
import me.parlor.di.module.notification.model.DirectCallNotification
import me.parlor.di.module.notification.model.NewsNotification
import me.parlor.domain.components.firebase.fcm.BasePushModel
import me.parlor.domain.components.firebase.fcm.CelebrityOnlinePushModel
import me.parlor.domain.components.firebase.fcm.DirectCallModel
import me.parlor.domain.components.firebase.fcm.MessageReceivedPushModel
import me.parlor.domain.components.firebase.fcm.PushFactory
import me.parlor.infrastructure.notifications.NotificationService
import me.parlor.presentation.naviagtor.INavigator
import me.parlor.repositoriy.settings.SharedPreferenceUtil

class MessagingServiceFCM : FirebaseMessagingService() {

    @Inject
    lateinit var directCallNotification: DirectCallNotification

    @Inject
    lateinit var chatNotification: ChatNotification

    @Inject
    lateinit var celebrityOnlineNotification: CelebrityOnlineNotification

    @Inject
    lateinit var newsNotification: NewsNotification

    @Inject
    lateinit var service: NotificationService

    @Inject
    lateinit var navigator: INavigator


    /**
     * Android calls onCreate before the message and token callbacks, so the lateinit fields are
     * set by the time they are read.
     */
    override fun onCreate() {
        super.onCreate()
        ParlorApp.get()
                .getAppComponent().plusApp().inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.i(TAG, "onMessageReceived: $remoteMessage")

        // If the lookup below throws, coms stays empty and the message is still processed as an
        // app push.
        var coms: String? = ""

        try {
            coms = remoteMessage.data.get("com.batch")
            Log.i(TAG, "new remoteMessage = ${remoteMessage.data}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Any non-empty "com.batch" value means this service builds nothing for the message.
        if (coms.isNullOrEmpty()) {
            try {
                // requireNonNull turns a null model into an exception. It is caught below and
                // logged, and no notification is shown.
                val push = Objects.requireNonNull(PushFactory.createPushModel(this, remoteMessage.data))
                // If the visible screen can handle the push, no system notification is built.
                if (!navigator.isScreenCanHandlePush(push)) {
                    handlePush(push)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onMessageReceived: ", e)
            }
        }
    }

    private fun handlePush(push: BasePushModel) {
        // Each cast assumes PushFactory produced the matching subtype. A mismatch throws
        // ClassCastException, which onMessageReceived catches and logs. An empty or null action is
        // treated as news.
        if (TextUtils.isEmpty(push.action))
            return newsNotification.buildNotification(push as MessageReceivedPushModel)
        // Both invite action names go to the direct call notification, and any unknown action
        // falls back to news.
        when (push.action) {
            "direct_call_invite" -> directCallNotification.buildNotification(push as DirectCallModel)
            "message_recieved" -> chatNotification.buildNotification(push as MessageReceivedPushModel)
            "notification" -> celebrityOnlineNotification.buildNotification(push as CelebrityOnlinePushModel)
            "direct_call_inviteV3" -> directCallNotification.buildNotification(push as DirectCallModel)
            else -> newsNotification.buildNotification(push as MessageReceivedPushModel)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The write runs first. doOnComplete fires only if it succeeds, so setIdentity never
        // receives a token that failed to save. With no scheduler given, the whole chain runs
        // synchronously on the calling thread when subscribe is called.
        Completable.fromRunnable {
            SharedPreferenceUtil.writeFcmToken(applicationContext, token)
        }
                .doOnComplete {
                    service.setIdentity(token)
                }
                .doOnSubscribe {
                    // doOnSubscribe runs before the write, so this message is logged even when
                    // saving fails.
                    Log.d(TAG, "FCM token was updated by the system")
                }.subscribe(
                        {
                            Log.d(TAG, "FCM token was refreshed successfully")
                        },
                        { error ->
                            Log.e(TAG, "Error occurred during FCM token refresh ", error)
                        }
                )
    }

    companion object {
        /**
         * This is the log tag used for every log call in this service.
         */
        const val TAG = "MessFCM_service"
    }
}

/*
 * Reads navigation targets from Intents and publishes them on a state flow that starts at null.
 * handleDeeplink checks the push-notification extras and a parcelable direction extra. Each of
 * these emits from its own coroutine on the default dispatcher, so the order between the two
 * emissions is not fixed. clear sets the flow back to null.
 */
package me.parlor.domain.components.deeplink

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.Log

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import me.parlor.domain.data.entity.chat.ChatIntent
import me.parlor.presentation.naviagtor.RoutDirection
import me.parlor.presentation.naviagtor.RoutDirectionFactory

class DeeplinkManagerImpl @Inject constructor() : DeeplinkManager {

    override val deeplink = MutableStateFlow<RoutDirection?>(null)

    override fun handleDeeplink(intent: Intent?) {
        if (intent == null) return
        Log.e("DeeplinkManagerImpl", "handleDeeplink: $intent")
        processPushNotificationData(intent)
        val direction =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    DeeplinkManager.HANDLE_DEEPLINK,
                    RoutDirection::class.java
                )
            } else {
                intent.getParcelableExtra<Parcelable>(DeeplinkManager.HANDLE_DEEPLINK) as? RoutDirection
            }
        direction?.let {
            CoroutineScope(Dispatchers.Default).launch {
                deeplink.emit(it)
            }
        }
    }

    // Push notifications carry their target in the "action" extra; a received message opens its chat thread.
    private fun processPushNotificationData(intent: Intent)= CoroutineScope(Dispatchers.Default).launch {
        val action = intent.getStringExtra("action")
        when (action) {
            "message_recieved" -> {
                // The thread id may be absent, in which case ChatIntent receives null.
                val direction = RoutDirectionFactory.createChatDirectionWith(ChatIntent(intent.getStringExtra("threadObjectId")))
                deeplink.emit(direction)
            }
        }
    }

    override fun clear() {
        deeplink.value = null

    }

}

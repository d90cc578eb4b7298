/*
 * Reads the ad key record once from Firebase Realtime Database and hands it out as an RxJava
 * Single of a key set. resolve() wraps a one-shot get() of the "v1_1" child under the configured
 * path. On success the snapshot is read as a map and copied into a ReleaseAdMobKeySet. Cancel and
 * failure listeners end the Single with an error. Because the work sits inside Single.create,
 * nothing is fetched until the Single is subscribed, and each subscription fetches again.
 */
package me.parlor.repository.ad_keys

import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Single
import me.parlor.repositoriy.firebase.ad_keys.AdMobConfigurationGateway
import me.parlor.repositoriy.firebase.ad_keys.AdMobKeySet

class ReleaseAdMobConfigurationGateway(
    private val db: FirebaseDatabase,
    private val adsRecordPath: String
) : AdMobConfigurationGateway {

    override fun resolve(): Single<AdMobKeySet> {
        return Single.create { singleEmitter ->
            db.getReference(adsRecordPath).child("v1_1").get().addOnSuccessListener {
                // A missing node or a value that is not a map, such as a plain string, ends the
                // Single with an error rather than emitting an empty key set.
                val record = it.value as? Map<*, *> ?: return@addOnSuccessListener singleEmitter.onError(
                    IllegalStateException("No value resolved from Firebase")
                )
                // Each field uses a safe cast, so an absent key or a non-string value such as a
                // number becomes null instead of failing the whole record; note the stored key
                // "appOpenFullscreen" feeds the appOpenedFullscreen property.
                singleEmitter.onSuccess(
                    ReleaseAdMobKeySet(
                        /* appOpenedFullscreen = */ record["appOpenFullscreen"] as? String,
                        /* interstitialTopic = */  record["interstitialTopic"] as? String,

                        /* nativeKeyCallFooter = */ record["nativeKeyCallFooter"] as? String,
                        /* nativeKeyCallWaitMiddle = */ record["nativeKeyCallWaitMiddle"] as? String,
                        /* nativeKeyCallNoProfilePic = */ record["nativeKeyCallNoProfilePic"] as? String,

                        /* nativeKeyFriendSearch = */ record["nativeKeyFriendSearch"] as? String,
                        /* nativeKeyHistoryTopScroll = */ record["nativeKeyHistoryTopScroll"] as? String,

                        /* nativeKeyHomeFooter = */ record["nativeKeyHomeFooter"] as? String,
                        /* nativeKeyHomeTop = */ record["nativeKeyHomeTop"] as? String,

                        /* nativeKeyMessagesCompose = */ record["nativeKeyMessagesCompose"] as? String,
                        /* nativeKeyMessagesTopScroll = */ record["nativeKeyMessagesTopScroll"] as? String,
                    )
                )
            }.addOnCanceledListener {
                singleEmitter.onError(
                    IllegalStateException("Operation was interrupted")
                )
            }.addOnFailureListener {
                // The exception from the Firebase task is passed through unchanged.
                singleEmitter.onError(it)
            }
        }
    }
}

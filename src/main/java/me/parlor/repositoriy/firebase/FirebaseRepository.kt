/*
 * Reads the ad-key snapshot once from the Realtime Database under a fixed Android path, choosing
 * either the production or the test child, and returns it as an RxJava Maybe.
 */
package me.parlor.repositoriy.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import durdinapps.rxfirebase2.RxFirebaseDatabase

import io.reactivex.Maybe

object FirebaseRepository {

    private const val ADS_VERSION_PATH = "sam_test/ads_version/Android"

    private const val ADS_TEST_CHILD = "test"
    private const val ADS_PROD_CHILD = "v1_1"

    /**
     * Lazy, so the default Firebase database instance is obtained only on first use.
     */
    private val db: FirebaseDatabase by lazy { Firebase.database }

    fun observeAdKeys(): Maybe<DataSnapshot> = observeKeys(ADS_PROD_CHILD)

    fun observeTestKeys(): Maybe<DataSnapshot> = observeKeys(ADS_TEST_CHILD)

    private fun observeKeys(child: String): Maybe<DataSnapshot> {
        val ref = db.getReference(ADS_VERSION_PATH).child(child)
        return RxFirebaseDatabase.observeSingleValueEvent(ref)
    }

}

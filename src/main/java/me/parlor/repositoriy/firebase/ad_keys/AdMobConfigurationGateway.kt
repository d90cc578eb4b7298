/*
 * Supplies the ad key set as a Single, which emits one value or an error.
 */
package me.parlor.repositoriy.firebase.ad_keys

import io.reactivex.Single

fun interface AdMobConfigurationGateway {

    fun resolve(): Single<AdMobKeySet>
}

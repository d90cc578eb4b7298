/*
 * Parcelable pair of an ad slot key and an ad id, with the parcel code generated by @Parcelize.
 */
package me.parlor.domain.model.ads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NativeAdAdapterItem(
    val adMobKey: String,
    val adMobId: String
) : Parcelable

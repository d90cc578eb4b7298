@file:JvmName("GoogleServiceExtKt")

package me.parlor.util.extentions

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

/** True when Google Play services are installed and usable on this device. */
fun Context.isSupportGoogleServices(): Boolean =
    GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

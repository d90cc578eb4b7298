/*
 * Builds a single-top intent that reopens the dashboard carrying a route direction as an extra,
 * and loads an image into a Bitmap through Glide on the IO dispatcher while blocking the caller
 * until it finishes.
 */
package me.parlor.di.module.notification.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Size

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import me.parlor.presentation.naviagtor.RoutDirection
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity

private const val LOAD_TIMEOUT = 10_000

fun createNavigationIntent(context: Context, routDirection: RoutDirection) =
    Intent(context, DashboardActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        action = "HANDLE_DEEPLINK"
        putExtra("HANDLE_DEEPLINK", routDirection)
    }

/**
 * Blocks the calling thread until the load ends; any failure, including the ten-second timeout,
 * returns null instead of throwing, and a null size requests the image at its original dimensions.
 */
fun getBitmap(
    context: Context,
    source: Any?,
    size: Size? = null
): Bitmap? =
    runBlocking(Dispatchers.IO) {
        runCatching {
            Glide.with(context)
                .asBitmap()
                .timeout(LOAD_TIMEOUT)
                .load(source)
                .run { size?.let { submit(it.width, it.height) } ?: submit() }
                .get()
        }.getOrNull()
    }

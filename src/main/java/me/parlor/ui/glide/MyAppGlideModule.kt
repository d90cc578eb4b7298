/*
 * Sets Glide's on-disk cache size and provides helpers to empty Glide's caches and to build a
 * spinning progress placeholder. Glide calls applyOptions while building its singleton; the
 * companion helpers work with any Context.
 */
package me.parlor.ui.glide

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import me.parlor.ui.R

class MyAppGlideModule : AppGlideModule() {

    companion object {
        fun clearCache(context: Context) {
            // Glide requires disk clearing off the main thread and memory clearing on it, so the
            // two steps run on a new thread and a main-looper post.
            Thread {
                Glide.get(context).clearDiskCache()
            }.start()
            Handler(Looper.getMainLooper())
                .post {
                    Glide.get(context)
                        .clearMemory()
                }
        }

        fun createPlaceholder(context: Context): CircularProgressDrawable =
            CircularProgressDrawable(context).apply {
                setColorSchemeColors(ContextCompat.getColor(context, R.color.progress_circle_color))
                setStyle(CircularProgressDrawable.LARGE)
                // Starting the animation here makes the placeholder spin as soon as it is shown.
                start()
            }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB), which still fits in Int; doubling it
        // would overflow before toLong().
        val cacheSizeInBytes = 1024 * 1024 * 1024
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, cacheSizeInBytes.toLong()))
    }
}

/*
 * Loads user avatars into an ImageView with Glide, and uses a default picture URL from the app's
 * Parse config when no URL is given. The small variant always loads at high priority, with a gray
 * placeholder and a circle transform. The profile variant handles a missing URL by setting a gray
 * background and fit-centering the default picture; a real URL is loaded with Glide's plain
 * settings. Both variants share getDefaultPictureUrl.
 */
package me.parlor.util

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlin.jvm.JvmStatic

import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.repositoriy.parse.ParseConfig
import me.parlor.util.ui.CircleTransformation

object AvatarUtil {

    /**
     * Loads small rounded avatar for [imageView] from [url].
     */
    @JvmStatic
    fun loadSmallAvatar(url: String?, imageView: ImageView) {
        // isNullOrBlank sends null, empty and whitespace-only URLs to the default picture.
        Glide.with(imageView.context)
            .load(if (url.isNullOrBlank()) getDefaultPictureUrl() else url)
            .priority(Priority.HIGH)
            .placeholder(R.drawable.ic_account_circle_gray_24dp)
            .transform(CircleTransformation(imageView.context))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(imageView)
    }

    @JvmStatic
    fun loadProfileAvatar(url: String?, imageView: ImageView) {
        // Only a null or empty string takes this branch. A whitespace-only url is passed to Glide as is,
        // unlike in loadSmallAvatar.
        if (TextUtils.isEmpty(url)) {
            imageView.setBackgroundColor(
                imageView.context.resources.getColor(
                    R.color.palette_gray_9,
                    imageView.context.theme
                )
            )

            Glide.with(imageView.context)
                .load(getDefaultPictureUrl())
                .priority(Priority.HIGH)
                .placeholder(R.drawable.ic_person_white_256dp)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView)
        } else {
            // A given URL gets no placeholder, priority or explicit cache strategy in this branch.
            Glide.with(imageView.context).load(url).into(imageView)
        }
    }

    private fun getDefaultPictureUrl(): String {
        val configValue = ParlorApp
            .get()
            .getAppComponent()
            .provideParseConfig()
            .getConfig(ParseConfig.ConfigKey.DEFAULT_PROFILE_PICTURE_URL)

        // A missing or non-String config value yields an empty string as the URL.
        return if (configValue is String) {
            configValue
        } else {
            ""
        }
    }
}

/*
 * Extension properties and functions that convert between pixels and density-independent units
 * using the system display density, and format colour ints as hex strings. Others give aspect
 * ratios, shorter or longer sides and scaled copies of Size and SizeF. The activity and view
 * helpers read the action bar height from the theme and the window width, and update chosen
 * margins. None of them keep state; each reads system, theme or view values when it is called.
 */
package me.parlor.ui.kotlin

import android.app.Activity
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * The Int form truncates toward zero: at density 2.625, 10 px becomes 3 dp rather than 3.81.
 */
val Int.px2dp
  get() = ((this / Resources.getSystem().displayMetrics.density)).toInt()

val Int.dp2px
  get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.px2dp
  get() = this / Resources.getSystem().displayMetrics.density

val Float.dp2px
  get() = this * Resources.getSystem().displayMetrics.density

/**
 * toHexString keeps any alpha byte and drops leading zeros, so the length varies: 0xFF gives
 * "#ff".
 */
val Int.toHex: String get() = "#${Integer.toHexString(this)}"

/**
 * Masking off the alpha byte and padding to six digits always yields "#rrggbb" in lowercase, e.g.
 * 0x00ff00 gives "#00ff00".
 */
val Int.toShortHex: String get() = String.format("#%06x", this and 0xffffff)
val String.toHex get() = if (startsWith("#")) this else "#$this"

/**
 * Int divided by Float gives float division, so 1920x1080 gives about 1.78. A zero height yields
 * Infinity or NaN instead of throwing.
 */
val Size.getAspectRatio get() = width / height.toFloat()
val SizeF.getAspectRatio get() = width / height

val Size.getMinSize get() = minOf(width, height)
val Size.getMaxSize get() = maxOf(width, height)

val SizeF.getMinSize get() = minOf(width, height)
val SizeF.getMaxSize get() = maxOf(width, height)

val SizeF.getWidthInt get() = width.toInt()
val SizeF.getHeightInt get() = height.toInt()

/**
 * Fits a ratio into a unit box. Ratio 2 gives 1 x 0.5, and ratio 0.5 gives 0.5 x 1.
 */
val Float.getSizeFByRatio
  get() = SizeF(1f * minOf(1f, this), 1f / maxOf(1f, this))

fun SizeF.scale(value: Float) = SizeF(width * value, height * value)

@Suppress("DEPRECATION")
val Activity.actionBarHeight: Int
  get() {
    val typedValue = TypedValue()
    // Returns 0 when the theme does not resolve actionBarSize. Otherwise the complex dimension is
    // converted to pixels for the current display metrics.
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
      TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
    } else 0
  }

val Activity.screenWidth: Int
  @Suppress("DEPRECATION")
  get() {
    // From API 30 the window-metrics bounds are used, and below it the deprecated display size.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      windowManager.currentWindowMetrics.bounds.width()
    } else {
      Point().apply {
        windowManager.defaultDisplay.getSize(this)
      }.x
    }
  }

/**
 * Only non-null arguments change a margin, and the others keep their current values. Views whose
 * params are not MarginLayoutParams are left untouched.
 */
fun View.setMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
  val params = (layoutParams as? ViewGroup.MarginLayoutParams)
  params?.setMargins(
    left ?: params.leftMargin,
    top ?: params.topMargin,
    right ?: params.rightMargin,
    bottom ?: params.bottomMargin
  )
  // Assigning layoutParams again requests a layout, so the changed margins take effect.
  params?.let { layoutParams = it }
}

package me.parlor.util.extentions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View

/**
 * Applies ClickableSpan to the specified text in the SpannableStringBuilder, using the provided onClickListener.
 *
 * @receiver The SpannableStringBuilder to be modified
 * @param clickablePart The text to search for clickable parts
 * @param withUnderline Whether the clickable parts should be underlined (default: true)
 * @param color The color of the clickable parts (default: null)
 * @param onClickListener The lambda function to be invoked when the clickable parts are clicked
 *
 * @return The modified SpannableStringBuilder with clickable parts
 */
fun SpannableStringBuilder.withClickableSpan(
    clickablePart: String,
    withUnderline: Boolean = true,
    color: Int? = null,
    onClickListener: () -> Unit
): SpannableStringBuilder {
    // Attempts to apply the provided ClickableSpan to the specified text
    try {
        // Only the first occurrence of clickablePart gets the spans. For "Read terms" and "terms",
        // indexOf gives 5 and the span covers 5 to 10. If the text is absent, indexOf gives -1,
        // setSpan throws, and the builder comes back unchanged.
        this.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // The default draw state is not applied first, so a null color keeps the
                    // paint's current color rather than the link color.
                    color?.let { ds.color = it }
                    // Applies an underline to the text if the withUnderline parameter is true
                    ds.isUnderlineText = withUnderline
                }

                // This only fires when the hosting TextView has a movement method such as
                // LinkMovementMethod.
                override fun onClick(widget: View) {
                    // Invokes the provided lambda function when the clickable parts are clicked
                    onClickListener()
                }
            },
            // Gets the start index of the text
            this.indexOf(clickablePart),
            // Gets the end index of the text
            this.indexOf(clickablePart) +
                    // Gets the length of the text
                    clickablePart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Applies a bold style to the text
        this.setSpan(
            StyleSpan(Typeface.BOLD),
            // Gets the start index of the text
            this.indexOf(clickablePart),
            // Gets the end index of the text
            this.indexOf(clickablePart) +
                    // Gets the length of the text
                    clickablePart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Catches any IndexOutOfBoundsException and logs an error
    } catch (e: IndexOutOfBoundsException) {
        // If the first setSpan fails, neither span is applied. If the second fails, the clickable
        // span stays without bold.
        Log.e("withClickableSpan", "Text does not match", e)
        // Catches any other exceptions and logs an error
    } catch (e: Exception) {
        Log.e("withClickableSpan", "Text does not match", e)
    }
    // Returns the same builder so calls can be chained, even when no span was added.
    return this
}

/*
 * Defines the fixed benefit rows on the premium screen. Each subclass binds a drawable, a title
 * string and a subtitle string, and values holds one instance of each, in display order. Icon and
 * title default to null, so a row can be text only.
 */
package me.parlor.presentation.ui.screens.premium

import androidx.annotation.StringRes
import me.parlor.R

sealed class PremiumDetails(
    val icon: Int? = null,
    val title: Int? = null,
    @StringRes val description: Int
) {

    companion object {
        /**
         * One instance per subclass, created with the companion; this order is the order of the
         * rows in PremiumActivity.
         */
        val values = listOf(
            AdsFreeDetails(), GiftFreeDetails(), UnlimitedMessageDetails(), FilterFreeDetails(), TermsDetails()
        )
    }

    class AdsFreeDetails : PremiumDetails(
        R.drawable.ic_premium_smile,
        R.string.premium_details_title_1,
        R.string.premium_details_subtitle_1
    )

    class GiftFreeDetails : PremiumDetails(
        R.drawable.ic_premium_gift,
        R.string.premium_details_title_2,
        R.string.premium_details_subtitle_2
    )

    class UnlimitedMessageDetails : PremiumDetails(
        R.drawable.ic_premium_message,
        R.string.premium_details_title_3,
        R.string.premium_details_subtitle_3

    )

    class FilterFreeDetails : PremiumDetails(
        R.drawable.ic_premium_filter,
        R.string.premium_details_title_4,
        R.string.premium_details_subtitle_4
    )

    /**
     * Only the description is set, so its icon and title views are hidden.
     */
    class TermsDetails : PremiumDetails(description = R.string.terms_premium_pay)
}

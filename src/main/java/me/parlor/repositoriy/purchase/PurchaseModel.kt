/*
 * Converts Play Billing ProductDetails into display-ready PurchaseModel values. Subscription
 * prices come from the base plan's first pricing phase, and in-app prices come from the one-time
 * offer. Each price gets a period suffix. When a comparison product is passed, yearly plans also
 * get a saving figure and a percentage. Any field whose source phase or comparison is missing
 * becomes an empty string.
 */
package me.parlor.repositoriy.purchase

import com.android.billingclient.api.ProductDetails
import me.parlor.repositoriy.remote_conf.PurchaseType
import kotlin.math.abs
import kotlin.math.pow

data class PurchaseModel(
    val productId: String,
    val productToken: String,
    val price: String,
    val discount: String,
    val discountPercent: String,
    val name: String,
    val description: String,
    val type: PurchaseType,
    val period: BillingPeriod? = null,
    val isCurrent: Boolean = false,
    val isEnable: Boolean = true,
) {
    companion object {
        /**
         * The base price of lowerDetails is multiplied by 12 to compare against a yearly plan.
         * When lowerDetails is null, discount and discountPercent are empty.
         */
        fun from(
            entity: ProductDetails,
            lowerDetails: ProductDetails? = null,
        ) = PurchaseModel(
            productId = entity.productId,
            productToken = entity.productToken,
            price = entity.price,
            discount = entity.discount(lowerDetails),
            discountPercent = entity.discountPercent(lowerDetails),
            name = entity.name,
            description = entity.description,
            type = entity.mappedType,
            period = entity.baseSubsPricingPhase()?.billingPeriod?.let { billingPeriod ->
                runCatching {
                    // An unrecognised period code yields a null period instead of failing.
                    BillingPeriod.entries.firstOrNull { it.value == billingPeriod }
                }.getOrNull()
            },
        )

        /**
         * Any product type other than inapp or subs throws, so from() fails for such a product.
         */
        private val ProductDetails.mappedType: PurchaseType
            get() = when (productType) {
                "inapp" -> PurchaseType.IN_APP
                "subs" -> PurchaseType.SUBSCRIPTION
                else -> throw IllegalArgumentException("Unknown type: $productType")
            }

        private val ProductDetails.price: String
            get() = when (mappedType) {
                // For example, "$9.99" becomes "$9.99/lifetime".
                PurchaseType.IN_APP -> oneTimePurchaseOfferDetails?.formattedPrice?.let { "$it/lifetime" }.orEmpty()
                PurchaseType.SUBSCRIPTION -> {
                    val price = baseSubsPricingPhase()?.formattedPrice.orEmpty()
                    // A monthly base plan at "$4.99" gives "$4.99/month", and an unknown period
                    // adds no suffix.
                    if (price.isNotBlank()) price + (getSuffix(baseSubsPricingPhase()?.billingPeriod.orEmpty())) else ""
                }
            }

        private fun getSuffix(billingPeriod: String) =
            if (billingPeriod == BillingPeriod.YEAR.value) "/year"
            else if (billingPeriod == BillingPeriod.MONTH.value) "/month" else ""

        private fun ProductDetails.discount(lowerDetails: ProductDetails?): String {
            if (lowerDetails == null) {
                return ""
            }
            val discountPricingPhase = baseSubsPricingPhase() ?: return ""
            val lowerPricingPhase = lowerDetails.baseSubsPricingPhase() ?: return ""
            return if (discountPricingPhase.billingPeriod == BillingPeriod.YEAR.value)
                // A lower product at 4,990,000 micros gives 4.99 * 12 = 59.88. The result is shown
                // in this product's currency code, e.g. "USD 59.88".
                with(discountPricingPhase) { "$priceCurrencyCode ${(lowerPricingPhase.priceAmountMicros.fromMicrosToDouble() * 12).roundAvoid(2)}" }
            else ""
        }

        private fun ProductDetails.discountPercent(lowerDetails: ProductDetails?): String {
            if (lowerDetails == null) {
                return ""
            }
            val discountPricingPhase = baseSubsPricingPhase() ?: return ""
            val lowerPricingPhase = lowerDetails.baseSubsPricingPhase() ?: return ""
            return if (discountPricingPhase.billingPeriod == BillingPeriod.YEAR.value)
                // Example: a yearly price of 39.99 against 59.88 gives |39.99 - 59.88| / 59.88 *
                // 100 = 33.216, which is shown as "-33.2%".
                with(discountPricingPhase) { "-${priceAmountMicros.fromMicrosToDouble().calculateDiscountPercent(lowerPricingPhase.priceAmountMicros.fromMicrosToDouble() * 12)}%" }
            else ""
        }

        // The base plan is the subscription offer without an offer id.
        internal fun ProductDetails.baseSubsPricingPhase() =
            subscriptionOfferDetails
                ?.firstOrNull { it.offerId == null }
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()

        /**
         * Because of abs, the result is never negative, even when this price is higher than new.
         */
        private fun Double.calculateDiscountPercent(new: Double): Double = ((abs(this - new) / new) * 100).roundAvoid()

        private val ProductDetails.productToken: String
            get() = when (mappedType) {
                // Takes the token of the first listed offer, which is not necessarily the base
                // plan chosen by baseSubsPricingPhase.
                PurchaseType.SUBSCRIPTION -> subscriptionOfferDetails?.getOrNull(0)?.offerToken
                PurchaseType.IN_APP -> ""
            }.orEmpty()

        /**
         * Rounds by scaling, rounding and unscaling. For example, 33.216 with 1 place becomes
         * 332.16, then 332, then 33.2.
         */
        private fun Double.roundAvoid(places: Int = 1) =
            with(10.0.pow(places)) { Math.round(this@roundAvoid * this) / this }

        /**
         * For example, 4,990,000 micros becomes 4.99.
         */
        private fun Long.fromMicrosToDouble() = this / 1000_000.0
    }
}

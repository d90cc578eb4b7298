/*
 * Maps the two supported billing periods to their ISO 8601 duration codes.
 */
package me.parlor.repositoriy.purchase

enum class BillingPeriod(val value: String) {
    YEAR(value = "P1Y"),
    MONTH(value = "P1M")
}

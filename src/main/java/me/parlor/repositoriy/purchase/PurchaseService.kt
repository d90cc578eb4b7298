/*
 * Declares the billing contract: connect and disconnect, offers and premium status as state flows,
 * restoring purchases as a cancellable Job, and launching purchases from an Activity.
 */
package me.parlor.repositoriy.purchase

import android.app.Activity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

interface PurchaseService {
    val offers: StateFlow<List<PurchaseModel>>
    val hasPremium: StateFlow<Boolean>
    val hasPurchase: Boolean

    fun connect()
    fun disconnect()
    fun restorePurchases(): Job

    fun launchBillingFlow(activity: Activity, purchase: PurchaseModel)
    fun state(action: (Boolean) -> Unit)
}

/*
 * Adds nothing to BaseViewModel except a private log tag constant.
 */
package me.parlor.presentation.ui.screens.history.gift

import me.parlor.presentation.ui.base.BaseViewModel

class GiftHistoryViewModel() : BaseViewModel() {
    companion object {

        private val TAG = "GiftHistoryViewModel"
    }

}

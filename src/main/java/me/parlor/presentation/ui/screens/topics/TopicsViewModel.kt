/*
 * Adds no state or behaviour to BaseViewModel beyond a logging tag.
 */
package me.parlor.presentation.ui.screens.topics

import me.parlor.presentation.ui.base.BaseViewModel

class TopicsViewModel : BaseViewModel() {

    companion object {
        private val TAG = "TopicsViewModel"
    }
}

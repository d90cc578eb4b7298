/*
 * ViewModel factory that ignores the requested class and returns whatever the injected provider
 * supplies, cast unchecked to the type the caller asked for.
 */
package me.parlor.domain.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory<R> @Inject constructor(private val viewModelProvider: Provider<R>)  : ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelProvider.get() as T
    }
}

/*
 * Creates ViewModels by looking up the exact requested class in the Dagger map and calling its
 * Provider. Each create call gets whatever instance that provider returns.
 */
package me.parlor.di.module.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class CompositeViewModelFactory @Inject constructor(
    private val creators: Map<
            Class<out ViewModel>,
            @JvmSuppressWildcards Provider<ViewModel>
            >
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
        val vm = creator?.get()

        // A class missing from the map gives null and so IllegalArgumentException; since T is
        // erased, the cast itself does not check the type.
        return vm as? T ?: throw IllegalArgumentException("Unknown model class: $modelClass")
    }
}

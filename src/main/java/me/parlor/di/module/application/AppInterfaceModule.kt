/*
 * Declares a Dagger set of IApplicationListener that may stay empty when nothing contributes to
 * it.
 */
package me.parlor.di.module.application

import dagger.Module
import dagger.multibindings.Multibinds

@Module
internal interface AppInterfaceModule {


    //<applicationListeners> -> [<IApplicationListener>]
    @Multibinds
    fun applicationListeners(): MutableSet<IApplicationListener>
}

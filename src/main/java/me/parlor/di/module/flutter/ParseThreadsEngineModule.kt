/*
 * Provides the Flutter engine manager and the chat threads manager as singletons. The threads
 * manager is built on the engine manager plus UserScope, so within a component both use the same
 * engine manager. ChatModule includes this module to get IChatThreadsManager.
 */
package me.parlor.di.module.flutter

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import me.parlor.domain.components.flutter.manager.ChatThreadsManager
import me.parlor.domain.components.flutter.manager.FlutterManager
import me.parlor.domain.components.flutter.manager.IChatThreadsManager
import me.parlor.domain.components.flutter.manager.IFlutterManager
import me.parlor.domain.components.user.scope.UserScope

@Module
class ParseThreadsEngineModule {

    @Provides
    @Singleton
    fun provideFlutterEngineManager(context: Context): IFlutterManager = FlutterManager(context)

    @Provides
    @Singleton
    fun provideParseThreads(engine: IFlutterManager, userScope: UserScope): IChatThreadsManager =
        ChatThreadsManager(engine, userScope)
}

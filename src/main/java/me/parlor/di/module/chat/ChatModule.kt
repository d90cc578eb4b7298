/*
 * Wires the chat components as singletons in a fixed order. The threads manager from the included
 * ParseThreadsEngineModule, together with analytics and UserScope, builds a ChatContext. That
 * context builds the repository, and the repository with the threads manager builds the chat
 * manager. Because each is scoped, the context and the manager share one IChatThreadsManager per
 * component.
 */
package me.parlor.di.module.chat

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import me.parlor.analytics.data.tracker.ChatAnalyticsTracker
import me.parlor.di.module.flutter.ParseThreadsEngineModule
import me.parlor.domain.components.chat.ChatContext
import me.parlor.domain.components.chat.ChatManager
import me.parlor.domain.components.chat.ChatRepositoryImpl
import me.parlor.domain.components.chat.IChatManager
import me.parlor.domain.components.chat.IChatRepository
import me.parlor.domain.components.flutter.manager.IChatThreadsManager
import me.parlor.domain.components.user.scope.UserScope

@Module(includes = [ParseThreadsEngineModule::class])
class ChatModule {

    /**
     * ChatManager takes the repository first and the threads manager second, the reverse of this
     * method's parameter list.
     */
    @Provides
    @Singleton
    fun provideChatManager(threadsManager: IChatThreadsManager, chatRepository: IChatRepository): IChatManager =
        ChatManager(chatRepository, threadsManager)

    @Provides
    @Singleton
    fun provideChatContext(
        threadsManager: IChatThreadsManager,
        analytics: ChatAnalyticsTracker,
        userScope: UserScope
    ): ChatContext =
        ChatContext(threadsManager, analytics, userScope)

    @Provides
    @Singleton
    fun provideChatRepository(
        chatContext: ChatContext,
    ): IChatRepository =
        ChatRepositoryImpl(chatContext)

}

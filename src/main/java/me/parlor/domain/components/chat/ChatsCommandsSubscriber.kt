/*
 * Collects every command emitted by context.manager.chatsCommands and passes each one, in order,
 * to impl.processChatsCommands.
 */
package me.parlor.domain.components.chat

internal class ChatsCommandsSubscriber(
    private val context: ChatContext,
    private val impl: ChatRepositoryImpl
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        context.manager.chatsCommands
            .collect { command -> impl.processChatsCommands(command) }
    }
}

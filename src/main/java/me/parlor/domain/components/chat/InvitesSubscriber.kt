/*
 * Collects context.manager.invites and hands each command, in order, to
 * impl.processInviteCommands; calling the instance runs this as a suspend function.
 */
package me.parlor.domain.components.chat

internal class InvitesSubscriber(
    private val context: ChatContext,
    private val impl: ChatRepositoryImpl
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        context.manager.invites
            .collect { command -> impl.processInviteCommands(command) }
    }
}

/*
 * Suspend function object that calls the repository's room update each time it runs.
 */
package me.parlor.domain.components.chat

internal class UpdateRoomReference(
    private val repository: ChatRepositoryImpl
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.updateRoom()
    }
}

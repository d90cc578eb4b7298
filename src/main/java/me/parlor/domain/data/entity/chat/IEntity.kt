/*
 * Marks entities that expose a string id; InviteEntity fills it from objectId.
 */
package me.parlor.domain.data.entity.chat

interface IEntity {
    val id: String
}

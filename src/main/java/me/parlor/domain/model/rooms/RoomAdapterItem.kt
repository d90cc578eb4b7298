/*
 * Memberless marker type that both TopicRoom and TopicRoomAd implement, so either fits where it is
 * expected.
 */
package me.parlor.domain.model.rooms

interface RoomAdapterItem

package me.parlor.domain.data.entity.unread

data class BadgeData(val unreadCount: Int, val invitesCount: Int)

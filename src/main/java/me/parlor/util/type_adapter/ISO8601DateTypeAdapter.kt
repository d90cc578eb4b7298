/*
 * Handles UTC timestamps with six fractional-second digits and a literal Z.
 */
package me.parlor.util.type_adapter

class ISO8601DateTypeAdapter : GsonDateTypeAdapter("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")

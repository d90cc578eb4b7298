/*
 * A plain alias, so any String is accepted wherever EntityUID is expected.
 */
package me.parlor.domain.model

typealias EntityUID = String

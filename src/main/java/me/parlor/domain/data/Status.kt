/*
 * The three states a DataStatus can report.
 */
package me.parlor.domain.data

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}

package me.parlor.presentation.ui.screens.diagnostics

/** One line of a diagnostics log as the list shows it. */
data class CallEventLogPM(val text: String)

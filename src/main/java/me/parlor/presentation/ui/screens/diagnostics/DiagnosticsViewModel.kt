/*
 * Reads three event logs on IO coroutines into separate LiveData holders and merges them with a
 * filter string into one observable list of CallEventLogPM. A MediatorLiveData recomputes the list
 * whenever any holder or the filter changes, but it reads only the holder that is currently
 * active. The observe methods switch the active holder and repost its lines, which triggers a
 * recompute. clearLogs empties all three logs and then reposts them.
 */
package me.parlor.presentation.ui.screens.diagnostics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.parlor.util.logs.AdEventsLog
import me.parlor.util.logs.CallEventsLog
import me.parlor.util.logs.IceServersLog

class DiagnosticsViewModel(
    private val callEventsLog: CallEventsLog,
    private val adEventsLog: AdEventsLog,
    private val iceServersLog: IceServersLog,
): ViewModel() {
    private val _callLogs = MutableLiveData<List<String>>()
    private val _adLogs = MutableLiveData<List<String>>()
    private val _iceServerLogs = MutableLiveData<List<String>>()

    /**
     * filterLogs reads only this holder, so an update to another holder still triggers a recompute
     * but yields this holder's lines.
     */
    private var activeLogs = _callLogs

    private val _filter = MutableLiveData<String>()
    private val _logs = MediatorLiveData<List<CallEventLogPM>>().apply {
        addSource(_callLogs) {
            value = filterLogs()
        }
        addSource(_adLogs) {
            value = filterLogs()
        }
        addSource(_iceServerLogs) {
            value = filterLogs()
        }
        addSource(_filter) {
            value = filterLogs()
        }
    }

    // Lines of the active log containing the current filter text; all lines when the filter is blank.
    private fun filterLogs(): List<CallEventLogPM> {
        val filter = _filter.value
        return (activeLogs.value
            ?.asSequence()
            ?.run {
                // Matching is a case-sensitive substring test, so the filter "ICE" keeps "ICE ok"
                // but drops "ice ok".
                if (filter.isNullOrBlank()) this else filter { it.contains(filter) }
            } ?: emptySequence()
        ).map { CallEventLogPM(it) }.toList()
    }

    val logs: LiveData<List<CallEventLogPM>>
        get() = _logs

    init {
        // A blank filter passes every line, so the first list shows the whole active log.
        _filter.value = ""
        viewModelScope.launch(Dispatchers.IO) {
            _callLogs.postValue(callEventsLog.lines())
        }
        viewModelScope.launch(Dispatchers.IO) {
            _adLogs.postValue(adEventsLog.lines())
        }
        viewModelScope.launch(Dispatchers.IO) {
            _iceServerLogs.postValue(iceServersLog.lines())
        }
    }

    fun observeCallLogs() {
        activeLogs = _callLogs
        // Unlike init, these methods read the log on the calling thread.
        activeLogs.postValue(callEventsLog.lines())
    }

    fun observeAdLogs() {
        activeLogs = _adLogs
        activeLogs.postValue(adEventsLog.lines())
    }

    fun observeIceServers() {
        activeLogs = _iceServerLogs
        activeLogs.postValue(iceServersLog.lines())
    }

    fun clearLogs() {
        viewModelScope.launch(Dispatchers.IO) {
            callEventsLog.clear()
            adEventsLog.clear()
            iceServersLog.clear()
            // The logs are reposted after clearing so that observers receive the emptied lists.
            _callLogs.postValue(callEventsLog.lines())
            _adLogs.postValue(adEventsLog.lines())
            _iceServerLogs.postValue(iceServersLog.lines())
        }
    }

    fun filter(filter: String) {
        _filter.value = filter
    }
}

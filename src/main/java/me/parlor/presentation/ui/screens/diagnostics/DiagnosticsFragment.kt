/*
 * Builds the diagnostics log screen: a spinner of log types, a filter box, a clear button and a
 * list. Picking a type asks the view model to observe that log, and typing passes the filter text
 * on. The view model's logs LiveData pushes each result into LogAdapter, which replaces its whole
 * list on every update. Injection in onAttach must run before viewModel is first read, because the
 * factory comes from the injected field.
 */
package me.parlor.presentation.ui.screens.diagnostics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.databinding.ItemCallEventLogBinding

/**
 * Shows one of the logs (chosen by LOG_TYPE), filtered by the text typed above it, and clears all
 * logs on request.
 */
class DiagnosticsFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily, so the factory is read on first access in onViewCreated, after onAttach has
     * injected it.
     */
    private val viewModel: DiagnosticsViewModel by viewModels { factory }
    private val adapter = LogAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ParlorApp.get().getAppComponent().plusApp().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_diagnostics, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Spinner positions follow the enum's entry order, so a position maps straight back to its
        // LOG_TYPE.
        val types = LOG_TYPE.entries
        view.findViewById<Spinner>(R.id.log_type).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, types.map { it.value })
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // A Spinner reports its initial selection once it is set up, so the first log type
                // is observed without a tap.
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    when (types[position]) {
                        LOG_TYPE.CALLS -> viewModel.observeCallLogs()
                        LOG_TYPE.ADS -> viewModel.observeAdLogs()
                        LOG_TYPE.ICE_SERVERS -> viewModel.observeIceServers()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
        // Each edit sends the whole current text, and a null Editable becomes an empty filter.
        view.findViewById<EditText>(R.id.log_filter).doAfterTextChanged { viewModel.filter(it?.toString().orEmpty()) }
        view.findViewById<Button>(R.id.log_clear).setOnClickListener { viewModel.clearLogs() }
        view.findViewById<RecyclerView>(R.id.log_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.logs.observe(viewLifecycleOwner) { adapter.submit(it) }
    }

    private class LogAdapter : RecyclerView.Adapter<LogAdapter.Holder>() {
        private var items: List<CallEventLogPM> = emptyList()

        fun submit(logs: List<CallEventLogPM>) {
            items = logs
            // There is no diffing, so every update redraws the whole list.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCallEventLogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.callLogTv.text = items[position].text
        }

        override fun getItemCount() = items.size

        class Holder(val binding: ItemCallEventLogBinding) : RecyclerView.ViewHolder(binding.root)
    }
}

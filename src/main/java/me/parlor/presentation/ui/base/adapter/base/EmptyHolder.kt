/*
 * Shows the single empty-state row: a progress bar while the provider loads, otherwise the
 * EmptyState message or string resource. Holders are built only through createHolder, which
 * inflates the row layout without attaching it, and ButterKnife fills the two view fields in init.
 */
package me.parlor.presentation.ui.base.adapter.base

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import me.parlor.R
import me.parlor.presentation.ui.base.adapter.EmptyState

class EmptyHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private val res = R.layout.item_empty_holder

        fun createHolder(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): EmptyHolder {
            val v = inflater.inflate(res, parent, false)
            return EmptyHolder(v)
        }
    }

    @JvmField
    @BindView(R.id.empty_text)
    var textView: TextView? = null

    @JvmField
    @BindView(R.id.content_progress)
    var prgoress: ProgressBar? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * A non-empty message takes precedence over stringRes; when both are absent, the text view
     * keeps the visibility and text left by its previous bind.
     */
    fun bind(
        es: EmptyState,
        isLoading: Boolean
    ) {
        if (isLoading) {
            textView!!.visibility = View.GONE
            prgoress!!.visibility = View.VISIBLE
        } else {
            prgoress!!.visibility = View.GONE
            if (TextUtils.isEmpty(es.message)) {
                if (es.stringRes != 0) {
                    textView!!.visibility = View.VISIBLE
                    textView!!.setText(es.stringRes)
                }
            } else {
                textView!!.visibility = View.VISIBLE
                textView!!.text = es.message
            }
        }
    }
}

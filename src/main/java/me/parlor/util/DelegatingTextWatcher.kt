/*
 * Adapts TextWatcher to optional lambdas: each of the three callbacks forwards its arguments to
 * the matching constructor function and does nothing if that function is null, so callers supply
 * only the events they need.
 */
package me.parlor.util

import android.text.Editable
import android.text.TextWatcher

class DelegatingTextWatcher(
    private val beforeTextChanged: ((s: CharSequence, start: Int, count: Int, after: Int) -> Unit)? = null,
    private val onTextChanged: ((s: CharSequence, start: Int, before: Int, count: Int) -> Unit)? = null,
    private val afterTextChanged: ((s: Editable) -> Unit)? = null
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        afterTextChanged?.invoke(s)
    }

}

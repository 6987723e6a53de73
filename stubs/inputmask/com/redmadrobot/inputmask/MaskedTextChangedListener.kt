package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy

/**
 * Stand-in for input-mask-android's listener (served by no registry here), with the members the app calls: it keeps
 * the field's text in the primary format, where `[0]` takes a digit, `[a]`/`[_]` a letter or any sign, and anything
 * outside brackets is written as it stands ("[00]-[000]" makes "12345" read "12-345").
 */
open class MaskedTextChangedListener(
    private val primaryFormat: String,
    private val affineFormats: List<String>,
    private val customNotations: List<Any>,
    private val affinityCalculationStrategy: AffinityCalculationStrategy,
    private val autocomplete: Boolean,
    private val autoskip: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: ValueListener?,
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private var editing = false

    /** The format's positions: a slot's kind (`0`, `a`, `_`...) or a literal sign. */
    private val positions: List<Pair<Char?, Char?>> = buildList {
        var inSlot = false
        primaryFormat.forEach { c ->
            when {
                c == '[' -> inSlot = true
                c == ']' -> inSlot = false
                inSlot -> add(c to null)
                else -> add(null to c)
            }
        }
    }

    private fun accepts(kind: Char, c: Char) = when (kind) {
        '0', '9' -> c.isDigit()
        'a', 'A' -> c.isLetter()
        else -> c.isLetterOrDigit()
    }

    /** The typed signs put into the format; the extracted value is the signs the slots took. */
    fun apply(text: String): Pair<String, String> {
        val input = text.filter { it.isLetterOrDigit() }.toMutableList()
        val out = StringBuilder()
        val value = StringBuilder()
        for ((kind, literal) in positions) {
            if (input.isEmpty()) break
            if (kind == null) {
                out.append(literal)
            } else {
                while (input.isNotEmpty() && !accepts(kind, input.first())) input.removeAt(0)
                if (input.isEmpty()) break
                val c = input.removeAt(0)
                out.append(c)
                value.append(c)
            }
        }
        return out.toString() to value.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val (formatted, value) = apply(s.toString())
        if (formatted != s.toString()) {
            editing = true
            s.replace(0, s.length, formatted)
            editing = false
        }
        valueListener?.onTextChanged(value.length == positions.count { it.first != null }, value, formatted)
        listener?.afterTextChanged(s)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && field.text.isEmpty() && autocomplete) field.setText(apply("").first)
    }
}

/*
 * Stores each new value in the state first, then forwards it to onValueChange.
 */
package com.teldabex.shapedbackgroundcompose

import j7.s0_2
import l5.r0_2

internal class TextFieldValueChangeHandler(
    val onValueChange: (s0_2) -> Unit,
    val state: r0_2
) : (s0_2) -> Unit {
    override fun invoke(newValue: s0_2) {
        state.value = newValue
        onValueChange(newValue)
    }
}

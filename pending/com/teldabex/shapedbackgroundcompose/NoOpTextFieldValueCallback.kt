/*
 * Callback for text field values that ignores every value it receives.
 */
package com.teldabex.shapedbackgroundcompose

import j7.s0_2

internal class NoOpTextFieldValueCallback : (s0_2) -> Unit {
    override fun invoke(value: s0_2) = Unit
}

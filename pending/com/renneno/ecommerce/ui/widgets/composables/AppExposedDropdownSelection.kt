/*
 * Passes the text of the edit result held in the state's current value to onSelected, once per
 * call.
 */
package com.renneno.ecommerce.ui.widgets.composables

import editing.EditResult
import observable.ValueState

internal suspend fun selectExposedDropdownValue(
    onSelected: (String) -> Unit,
    state: ValueState<EditResult>,
) {
    onSelected(state.value.result.text)
}

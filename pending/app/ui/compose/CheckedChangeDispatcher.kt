/*
 * Each type expects a different listener class. A mismatched pair fails with a ClassCastException
 * on the first event.
 */
package app.ui.compose

import android.widget.CompoundButton
import app.cart6.Item
import com.google.android.material.chip.Chip
import filter.SwitchFilterItem

/**
 * Routes checked-change events from checkbox/switch controls to the
 * callback held in [listener], chosen by [type].
 */
class CheckedChangeDispatcher(
    val type: Int,
    val listener: Any,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        when (type) {
            0 -> {
                val item = listener as Item
                // Type 0 calls onCheckBoxClick only when the new state differs from
                // isPersonalizationEnabled, so a change that already matches the item triggers no
                // call.
                if (isChecked != item.isPersonalizationEnabled) {
                    item.onCheckBoxClick(item.item)
                }
            }
            2 -> {
                // Types 2 and 1 react only while the button is pressed. A setChecked call made
                // from code while the button is not pressed never reaches the callback.
                if (button.isPressed) {
                    (listener as Function1<Boolean, Unit>).invoke(isChecked)
                }
            }
            1 -> {
                if (button.isPressed) {
                    (listener as SwitchFilterItem).onSwitchChanged(isChecked)
                }
            }
            else -> {
                (listener as Chip).D0?.onCheckedChanged(button, isChecked)
            }
        }
    }
}

/*
 * Runs the focused editable's action when invoked: whatever the variant, it calls onAction on
 * focusAction, does nothing when focusAction is null, and throws if focusAction is not an
 * EditableHolder.
 */
package app.dornevo

import app.focus.EditableAction
import app.focus.EditableHolder
import app.ui.address.BaseLandingBinding

class KeyboardDoneAction(
    private val focusAction: EditableAction?,
    private val variant: Int
) : Function1<BaseLandingBinding, Unit> {
    override fun invoke(bindingActivity: BaseLandingBinding) {
        // The binding argument is not read, so this action depends only on its constructor values.
        when (variant) {
            0 -> { (focusAction as EditableHolder?)?.onAction() }
            else -> { (focusAction as EditableHolder?)?.onAction() }
        }
    }
}

/*
 * Callable as a String-to-Unit function, it shows each message it gets as a long toast in the
 * receiver's context.
 */
package com.renneno.ecommerce.ui.base.dialogfragment

import android.widget.Toast

internal class DialogMessageObserver(
    private val receiver: BaseDialogFragment
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        Toast.makeText(receiver.requireContext(), value, Toast.LENGTH_LONG).show()
    }
}

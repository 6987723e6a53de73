/*
 * Shows each string this function object is invoked with as a long Toast, using the dialog
 * fragment's context.
 */
package com.renneno.ecommerce.ui.base

import android.widget.Toast

internal class BaseDialogFragmentMessageObserver(
    private val receiver: BaseDialogFragment<*>,
) : (String) -> Unit {
    override operator fun invoke(p1: String) {
        Toast.makeText(receiver.requireContext(), p1, Toast.LENGTH_LONG).show()
    }
}

/*
 * Shows each string this function object is invoked with as a long Toast, using the alert dialog
 * fragment's context.
 */
package com.renneno.ecommerce.ui.base

import android.widget.Toast

internal class BaseAlertDialogFragmentMessageObserver(
    private val receiver: BaseAlertDialogFragment,
) : (String) -> Unit {
    override operator fun invoke(p1: String) {
        // requireContext throws if the fragment is not attached when a message arrives.
        Toast.makeText(receiver.requireContext(), p1, Toast.LENGTH_LONG).show()
    }
}

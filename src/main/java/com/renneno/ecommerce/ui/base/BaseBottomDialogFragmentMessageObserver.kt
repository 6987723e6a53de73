/*
 * Shows each string this function object is invoked with as a long Toast, using the bottom dialog
 * fragment's context.
 */
package com.renneno.ecommerce.ui.base

import android.widget.Toast

internal class BaseBottomDialogFragmentMessageObserver(
    private val receiver: BaseBottomDialogFragment<*>,
) : (String) -> Unit {
    override operator fun invoke(p1: String) {
        Toast.makeText(receiver.requireContext(), p1, Toast.LENGTH_LONG).show()
    }
}

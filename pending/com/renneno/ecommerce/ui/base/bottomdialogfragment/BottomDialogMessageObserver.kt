/*
 * Acts as a String-to-Unit callback that shows each received message as a long toast using the
 * receiver's context.
 */
package com.renneno.ecommerce.ui.base.bottomdialogfragment

import android.widget.Toast

internal class BottomDialogMessageObserver(
    private val receiver: BaseBottomDialogFragment
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        Toast.makeText(receiver.requireContext(), value, Toast.LENGTH_LONG).show()
    }
}

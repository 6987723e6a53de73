/*
 * Forwards each message string unchanged to the receiver's showMessage when invoked as a function.
 */
package com.renneno.ecommerce.ui.base.fragment

internal class FragmentMessageObserver(
    private val receiver: BaseFragment
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        receiver.showMessage(value)
    }
}

/*
 * Passes each string this function object receives, unchanged, to the fragment's showMessage.
 */
package com.renneno.ecommerce.ui.base

internal class BaseFragmentMessageObserver(
    private val receiver: BaseFragment<*>,
) : (String) -> Unit {
    override operator fun invoke(p1: String) {
        receiver.showMessage(p1)
    }
}

/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.renneno.ecommerce.ui.modules.account

internal object ItemCallback : Function0<Unit> {
    override fun invoke() {}
}

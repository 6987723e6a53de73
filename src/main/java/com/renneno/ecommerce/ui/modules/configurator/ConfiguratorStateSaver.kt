/*
 * Stores a row's Parcelable state, null included, in the adapter's savedStates, keyed by the
 * position it was created for.
 */
package com.renneno.ecommerce.ui.modules.configurator

import android.os.Parcelable

private class ConfiguratorStateSaver(val adapter: ConfiguratorAdapter, val position: Int) : (Parcelable?) -> Unit {
    override fun invoke(state: Parcelable?) {
        adapter.savedStates.put(position, state)
    }
}

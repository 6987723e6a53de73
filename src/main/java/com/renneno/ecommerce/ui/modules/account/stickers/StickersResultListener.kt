/*
 * Reacts to every fragment result, whatever its key or extras, by reloading the stickers data.
 */
package com.renneno.ecommerce.ui.modules.account.stickers

import android.os.Bundle

class StickersResultListener(private val fragment: StickersFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, extras: Bundle) {
        fragment.viewModel.loadData()
    }
}

/*
 * Fixes a row position so a one-argument product callback forwards to the adapter's listener,
 * which is read at each call, not at construction.
 */
package com.renneno.ecommerce.ui.modules.configurator

import com.renneno.ecommerce.data.api.models.ConfiguratorProduct

private class ConfiguratorProductSelectListener(val adapter: ConfiguratorAdapter, val position: Int) : (ConfiguratorProduct) -> Unit {
    override fun invoke(product: ConfiguratorProduct) {
        val onProductSelectListener = adapter.onProductSelectListener
        onProductSelectListener(product, position)
    }
}

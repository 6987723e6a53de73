package com.renneno.ecommerce.ui.modules.settings

/**
 * Default no-op callback of a settings item.
 */
private object SettingsItemCallback : () -> Unit {
    /**
     * One shared instance that does nothing and returns Unit.
     */
    override fun invoke() = Unit
}

/*
 * Runs the logout use case, logs analytics, then posts LogoutCommand, in that order.
 */
package com.renneno.ecommerce.ui.modules.account.settings

suspend fun SettingsViewModel.onLogoutClicked() {
    logoutUseCase()
    analytics.logLogoutEvent()
    postCommand(LogoutCommand())
}

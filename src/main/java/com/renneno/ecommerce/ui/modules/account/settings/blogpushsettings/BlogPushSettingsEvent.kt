package com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings

import app.toggle.BlogPushSettingsAction

/** The screen's own event (declared nowhere; written from the screen's call): its toolbar's back. */
sealed interface BlogPushSettingsEvent : BlogPushSettingsAction {
    data object Back : BlogPushSettingsEvent
}

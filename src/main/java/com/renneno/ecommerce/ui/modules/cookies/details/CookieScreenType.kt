package com.renneno.ecommerce.ui.modules.cookies.details

/** Which cookie-consent screen the user sees: the first-start welcome screen or the one in settings. */
enum class CookieScreenType {
    WELCOME,
    SETTINGS,
}

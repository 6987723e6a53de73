package com.renneno.ecommerce.ui.modules.deeplinklanguage

/** What the deep-link language dialog's view model tells its fragment (DeeplinkLanguageViewModel.events). */
enum class DeeplinkLanguageEvent {
    /** The app now runs in the link's language: the activity is recreated to show it. */
    LANGUAGE_CHANGED,
}

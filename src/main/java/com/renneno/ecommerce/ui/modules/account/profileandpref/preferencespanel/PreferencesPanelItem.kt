package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel

/** A row of the preferences panel (declared nowhere; written from its view models): its [type], text, whether it is chosen and its tap. */
data class PreferencesPanelItem(
    val type: PreferencesPanelItemType,
    val label: String,
    val selected: Boolean,
    val onClick: (() -> Unit)?,
)

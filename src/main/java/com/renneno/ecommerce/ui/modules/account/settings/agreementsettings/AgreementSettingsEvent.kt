package com.renneno.ecommerce.ui.modules.account.settings.agreementsettings

import app.agreement.AgreementUiModel

/** What the agreement settings' content sends to its view model (declared nowhere; written from the screen's calls). */
sealed interface AgreementSettingsEvent {
    data class SelectAll(val isChecked: Boolean) : AgreementSettingsEvent
    data class ItemChecked(val item: AgreementUiModel, val isChecked: Boolean) : AgreementSettingsEvent
    data class LinkClicked(val url: String) : AgreementSettingsEvent
    data object BlogCategoriesClicked : AgreementSettingsEvent
}

package com.renneno.ecommerce.ui.modules.account.help

/** What the help screen shows (HelpViewModel.uiState). */
data class HelpUiState(
    val isLoading: Boolean,
    val faqCategories: List<FaqCategoryUiModel>,
    val isPhoneContactAvailable: Boolean,
    val isChatAvailable: Boolean,
    val contactDescription: String?,
)

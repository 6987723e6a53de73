package com.renneno.ecommerce.ui.modules.account.help

/** One FAQ category row of the help screen. */
data class FaqCategoryUiModel(val id: Int, val title: String, val iconUrl: String?)

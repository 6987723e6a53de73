package com.renneno.ecommerce.ui.modules.returns.common.date

/** The picked date's fragment result and its bundle key (declared nowhere; named by the dialog's call). */
const val PRODUCT_SELECTION_DATE = "product_selection_date"
const val KEY_PRODUCT_SELECTION_SELECTED_DATE = "product_selection_selected_date"

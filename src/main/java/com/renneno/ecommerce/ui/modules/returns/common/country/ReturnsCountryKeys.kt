package com.renneno.ecommerce.ui.modules.returns.common.country

/** The picked country's fragment result and its bundle key (declared nowhere; named by the dialog's call). */
const val PRODUCT_SELECTION_COUNTRY = "product_selection_country"
const val KEY_PRODUCT_SELECTION_SELECTED_COUNTRY_CODE = "product_selection_selected_country_code"

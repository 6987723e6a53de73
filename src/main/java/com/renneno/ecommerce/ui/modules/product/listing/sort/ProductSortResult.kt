package com.renneno.ecommerce.ui.modules.product.listing.sort

/** The sort sheet's result: posted under this key, as the listing listens for it. */
const val SORT_REQUEST_KEY = "sort_result_key"

/** The chosen [com.renneno.ecommerce.data.models.SortOption] in the result, or none to sort no more. */
const val SELECTED_OPTION = "selectedOption"

/*
 * Handles a colour filter option choice by toggling that option within its group.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import com.renneno.ecommerce.data.api.models.FilterOption

private fun ProductListingViewModel.colorsFilterItemAction(groupLabel: String, option: FilterOption?) {
    toggleFilterOption(groupLabel, option)
}

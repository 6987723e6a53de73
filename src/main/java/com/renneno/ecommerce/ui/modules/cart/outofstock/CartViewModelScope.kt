package com.renneno.ecommerce.ui.modules.cart.outofstock

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.navGraphViewModels
import pl.com.renneno.ecommerce.R

/**
 * The view model that the cart screen shares with its dialogs: kept by the cart's back-stack entry (the graph's
 * `cart_fragment`, where the cart's graph stands), made by the fragment's Hilt factory. Written from its caller.
 */
inline fun <reified VM : ViewModel> Fragment.viewModelHiltLazy(): Lazy<VM> =
    navGraphViewModels(R.id.cart_fragment) { defaultViewModelProviderFactory }

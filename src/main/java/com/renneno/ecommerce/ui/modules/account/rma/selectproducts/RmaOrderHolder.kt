package com.renneno.ecommerce.ui.modules.account.rma.selectproducts

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import javax.inject.Inject

/** The order whose lines the older selection lists (declared nowhere; written from its view model): nothing sets [details]. */
class RmaOrderHolder @Inject constructor() {
    var details = Details(emptyList(), null)

    data class Details(val products: List<RmaOrderProduct>, val createdAt: String?)
}

/** Runs [block] once at a time, the loading indicator on when [showProgress] (declared nowhere; written from the selection's call). */
fun BaseViewModel.launchRequest(showProgress: Boolean, block: suspend () -> Unit) = executeTask("launchRequest", showProgress, block)

package c6

/** The older order success screen's view-model base (R8's name): the build's Rx base. */
typealias BaseViewModel = com.renneno.ecommerce.ui.base.BaseViewModel2

package com.renneno.ecommerce.ui.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * The subscription dialogs' data-binding base (declared nowhere; written from the ad and activation success dialogs,
 * which call it in two shapes: the build's payment error dialog takes it with its binding type, as the ad dialog does,
 * so the success dialog names its binding too): the Hilt-glued dialog of binding [B] on [layout]; [viewBinding] and
 * [binding] hand its binding.
 */
abstract class BaseSubscriptionDialogFragment<B : ViewDataBinding>(@LayoutRes layout: Int) : fragments.BaseDialogFragment<B>(layout) {

    val viewBinding: B get() = binding

    fun <T : ViewDataBinding> binding(): T = requireBinding()
}

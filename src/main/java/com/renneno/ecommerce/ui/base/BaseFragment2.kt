package com.renneno.ecommerce.ui.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * Another version's data-binding base of binding [B] and view model [VM] (declared nowhere; written from
 * RegulationElementWebView): the build's base of that form, `base.BaseFragment`, with its Hilt glue.
 */
abstract class BaseFragment2<B : ViewDataBinding, VM : BaseViewModel2>(@LayoutRes layoutId: Int) : base.BaseFragment<B, VM>(layoutId)

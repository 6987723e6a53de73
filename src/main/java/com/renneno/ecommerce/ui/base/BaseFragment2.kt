package com.renneno.ecommerce.ui.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Base of the other version's data-binding screens that name their view model [VM] first and their binding [B]
 * second (declared nowhere; written from the newsletter success screen): `base.BaseFragment` with that type order.
 */
abstract class BaseFragment2<VM : BaseViewModel, B : ViewDataBinding>(@LayoutRes layoutId: Int) :
    base.BaseFragment<B, VM>(layoutId)

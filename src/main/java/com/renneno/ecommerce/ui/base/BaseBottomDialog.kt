package com.renneno.ecommerce.ui.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/** The same bottom sheet base under its shorter name. */
abstract class BaseBottomDialog<B : ViewDataBinding>(@LayoutRes layoutId: Int) : BaseBottomDialogFragment<B>(layoutId)

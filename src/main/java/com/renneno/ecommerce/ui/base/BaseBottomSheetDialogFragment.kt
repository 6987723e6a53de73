package com.renneno.ecommerce.ui.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * A data-binding bottom sheet with its own view model type (written from AvailabilityBottomSheetDialog's use): the
 * sheet of [BaseBottomDialogFragment], whose [viewModel] the subclass gives.
 */
abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding, VM : BaseViewModel>(@LayoutRes layoutId: Int) :
    BaseBottomDialogFragment<B>(layoutId) {

    abstract override val viewModel: VM
}

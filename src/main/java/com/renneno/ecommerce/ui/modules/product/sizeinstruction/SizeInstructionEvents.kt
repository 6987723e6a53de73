package com.renneno.ecommerce.ui.modules.product.sizeinstruction

import androidx.lifecycle.LiveData

/** The dialog closes on the base's finish event (declared nowhere; written from the dialog; nothing here posts it). */
val SizeInstructionViewModel.dismissEvent: LiveData<Unit> get() = finishEvent

/** The binding's view model as this dialog names it (the binding's `productViewModel`, beside the other dialog's `vm`). */
internal var databinding.FragmentSizeInstructionBinding.viewModel: SizeInstructionViewModel?
    get() = productViewModel
    set(value) { productViewModel = value }

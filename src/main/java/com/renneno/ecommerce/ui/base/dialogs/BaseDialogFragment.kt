package com.renneno.ecommerce.ui.base.dialogs

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Another version's data-binding dialog base of binding [B] and view model [VM] (declared nowhere; written from the
 * subscription's regulations dialog, which imported it as `ui.base.BaseDialogFragment`, a name the build's one-binding
 * base holds): the Hilt-glued data-binding dialog on [layout]; its view model is the subclass's [viewModel] or [vm].
 */
abstract class BaseDialogFragment<B : ViewDataBinding, VM : BaseViewModel>(@LayoutRes layout: Int) :
    fragments.BaseDialogFragment<B>(layout) {

    open val vm: VM? = null

    override val viewModel: VM? get() = vm
}

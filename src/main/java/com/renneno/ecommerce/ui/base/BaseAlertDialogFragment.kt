package com.renneno.ecommerce.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/** Base of the alert dialogs: the texts of [viewModel] show as long toasts. */
abstract class BaseAlertDialogFragment : DialogFragment() {

    open val viewModel: BaseViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.texts?.observe(viewLifecycleOwner, Observer(BaseAlertDialogFragmentMessageObserver(this)))
    }
}

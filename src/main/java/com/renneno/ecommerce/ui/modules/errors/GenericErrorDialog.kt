/*
 * Dialog with a close button that pops it from the back stack, which is the only handling this
 * class adds to its base.
 */
package com.renneno.ecommerce.ui.modules.errors

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogGenericErrorBinding
import com.renneno.ecommerce.ui.base.BaseDialogFragment as BaseBindingDialog
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class GenericErrorDialog : BaseBindingDialog<DialogGenericErrorBinding>(R.layout.dialog_generic_error) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireBinding() as DialogGenericErrorBinding).buttonClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}

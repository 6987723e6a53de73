/*
 * Shows an add-to-cart confirmation dialog from its layout and wires its four buttons once the
 * base class has set up the view binding. Every button only dismisses the dialog, so none of them
 * navigates or acts on the cart here.
 */
package com.renneno.ecommerce.ui.modules.configuratorupsell

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import io.ConfiguratorSuccessDialogArgs
import javax.inject.Inject
import app.databinding.DialogConfiguratorAddToCartConfirmBinding
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.BaseDialogFragment
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class ConfiguratorSuccessDialog : BaseDialogFragment<ViewDataBinding>(R.layout.dialog_configurator_add_to_cart_confirm) {

    private val args: ConfiguratorSuccessDialogArgs by navArgs()

    @Inject
    lateinit var injectedService: InjectedService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called first so the base class has the binding ready before it is read below.
        super.onViewCreated(view, savedInstanceState)

        // The base class holds a plain ViewDataBinding, so the concrete generated binding type is
        // requested to reach the button fields.
        requireBinding<DialogConfiguratorAddToCartConfirmBinding>().apply {
            buttonContinueClose.setOnClickListener {
                dismiss()
            }
            buttonGoToCart.setOnClickListener {
                dismiss()
            }
            tryAnotherButton.setOnClickListener {
                dismiss()
            }
            orderNowButton.setOnClickListener {
                dismiss()
            }
        }
    }
}

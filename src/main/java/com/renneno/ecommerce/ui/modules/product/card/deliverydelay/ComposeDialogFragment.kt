package com.renneno.ecommerce.ui.modules.product.card.deliverydelay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import app.ui5.createComposeView
import theme.AppScaffold

/**
 * Base of the card's delivery-delay dialog (ProductDeliveryDelayDialogFragment, whose import names it; written from its
 * calls): the dialog shows [Content]. The dialog injects nothing.
 */
abstract class ComposeDialogFragment : DialogFragment() {

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        createComposeView { AppScaffold { Content() } }
}

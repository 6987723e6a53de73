/*
 * Shows a coupon screen built from navigation arguments and expands its bottom sheet once the view
 * exists. Closing dismisses the fragment, and the call-to-action turns the argument's query link
 * into a navigation command.
 */
package com.renneno.ecommerce.ui.modules.product.card.easteregg

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.fragment.BaseFragment.Companion.expandBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import eastereggdialog.ComposeFragment
import app.product.easteregg.ProductEasterEggDialogFragmentArgs
import app.ui5.EasterEggScreen
import javax.inject.Inject
import navigation.QueryLinkNavigator

@AndroidEntryPoint
class ProductEasterEggDialogFragment : ComposeFragment() {

    /**
     * Hilt sets this field on attach, and the CTA lambda reads it only when clicked.
     */
    @Inject
    lateinit var queryLinkNavigator: QueryLinkNavigator

    /**
     * The arguments are read lazily, and both the coupon and the queryLink come from its nested
     * navArgs object.
     */
    private val args by navArgs<ProductEasterEggDialogFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated so the base setup finishes first.
        expandBottomSheet()
    }

    @Composable
    override fun renderContent() {
        EasterEggScreen(
            coupon = args.navArgs.coupon,
            onClick = { dismiss() },
            onCtaClick = { findNavController().navigate(queryLinkNavigator.resolveCommand(args.navArgs.queryLink)) },
        )
    }
}

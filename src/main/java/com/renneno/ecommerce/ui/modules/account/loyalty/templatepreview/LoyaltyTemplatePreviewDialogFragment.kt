/*
 * A loyalty dialog fragment that shows the template preview. Once its view is created, it expands
 * the bottom sheet and forwards the view model's event flow to a
 * MainNavHostFragmentActionCollector. Its Compose content is LoyaltyTemplatePreviewDialog, bound
 * to the same view model.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import collectors.MainNavHostFragmentActionCollector
import kotlinx.coroutines.launch
import loyaltypreview.BaseLoyaltyDialogFragment
import loyalty2.LoyaltyTemplatePreviewViewModel
import app.ui.fragment.BaseFragment.Companion.expandBottomSheet

class LoyaltyTemplatePreviewDialogFragment : BaseLoyaltyDialogFragment() {

    override val viewModel: LoyaltyTemplatePreviewViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        expandBottomSheet()

        with(viewModel) {
            with (viewLifecycleOwner) {
                lifecycleScope.launch {
                    // Collection pauses when the view drops below STARTED and resumes when it
                    // returns. Because it runs in the view lifecycle's scope, it ends when the
                    // view is destroyed.
                    eventFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect(
                        MainNavHostFragmentActionCollector(24, this@LoyaltyTemplatePreviewDialogFragment)
                    )
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        LoyaltyTemplatePreviewDialog(viewModel)
    }
}

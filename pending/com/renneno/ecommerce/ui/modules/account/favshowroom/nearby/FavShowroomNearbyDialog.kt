/*
 * Shows the nearby-showroom Compose screen in a dialog over a dimmed backdrop. The screen gets the
 * view model directly, and the dialog closes when that view model signals dismissal.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.nearby

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import favshowroomnearby.BaseComposeDialog
import favshowroomnearby.FavShowroomNearbyViewModel

@AndroidEntryPoint
class FavShowroomNearbyDialog : BaseComposeDialog() {

    override val viewModel: FavShowroomNearbyViewModel by viewModels()

    @Composable
    override fun FavShowroomNearbyContent() {
        FavShowroomNearbyScreen(viewModel)
    }

    override fun onStart() {
        // The window exists only once the dialog is built, so the backdrop is set here: black at
        // 0.5 alpha, half transparent.
        dialog?.window?.let {
            it.setBackgroundDrawable(
                ColorDrawable(
                    Color.Black
                        .copy(alpha = 0.5f)
                        .toArgb(),
                ),
            )
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so dismissal events stop when the view is destroyed.
        viewModel.dismissEvent.observe(viewLifecycleOwner, ::onDismiss)
    }
}

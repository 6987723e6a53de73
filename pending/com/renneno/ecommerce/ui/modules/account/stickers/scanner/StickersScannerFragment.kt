package com.renneno.ecommerce.ui.modules.account.stickers.scanner

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.stickers2.BaseComposeFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class StickersScannerFragment : BaseComposeFragment() {

    private val viewModel: StickersScannerViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected on the view lifecycle so navigation is never attempted while the view is
        // destroyed.
        viewModel.events.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                // The only event emitted is Unit after a sticker code is captured; popping the
                // scan screen inclusively means back does not return to the camera.
                Unit -> {
                    (activity as? MainActivity)?.navigateToDestination(
                        resId = R.id.scanSucceedAnimationFragment,
                        popUpToResId = R.id.scanStickersFragment,
                        popUpToInclusive = true,
                    )
                }
            }
        }
    }

    @Composable
    override fun Content() {
        StickersScannerScreen(viewModel)
    }

    override fun provideViewModel(): BaseViewModel = viewModel
}

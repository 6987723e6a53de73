/*
 * Renders ProductInfluencerDialog as Compose content from the fragment's view model and injected
 * player factory, and listens for size-chooser results posted to the parent fragment manager.
 */
package com.renneno.ecommerce.ui.modules.product.card.influencer

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.influencer.InjectedFragmentBase
import javax.inject.Inject
import app.core.PlayerFactory

class ProductInfluencerDialogFragment : InjectedFragmentBase() {

    override val viewModel: ProductInfluencerViewModel by viewModels()

    @Inject
    lateinit var exoPlayerHelper: PlayerFactory

    @Composable
    override fun Content() {
        ProductInfluencerDialog(viewModel, exoPlayerHelper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, results arrive only while it is at least started,
        // and the listener is removed when it is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "size_chooser_selected",
            this,
            SizeChooserResultListener(this),
        )
    }
}

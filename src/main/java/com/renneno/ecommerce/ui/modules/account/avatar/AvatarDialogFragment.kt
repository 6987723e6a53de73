/*
 * Hosts the avatar dialog, rendering AvatarDialog with its view model and linking two view-model
 * flows to UI actions. Each eventFlow emission opens the content picker for images, and the picked
 * result goes to updateAvatar. Each effectFlow emission dismisses the dialog.
 */
package com.renneno.ecommerce.ui.modules.account.avatar

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.avatar.InjectableAvatarDialog
import kotlinx.coroutines.launch

class AvatarDialogFragment : InjectableAvatarDialog() {

    val viewModel: AvatarViewModel by viewModels()

    override fun getBaseViewModel() = viewModel

    /**
     * The launcher is registered as a field initializer so it exists before the fragment starts,
     * as the activity result API requires. The URI is null when the picker is cancelled and is
     * passed on anyway.
     */
    private val imagePickLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri: Uri? ->
        viewModel.updateAvatar(uri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val eventOwner = viewLifecycleOwner
        // Collection stops while the view is below STARTED and resumes when it starts again.
        eventOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(eventOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    imagePickLauncher.launch("image/*")
                }
        }

        val effectOwner = viewLifecycleOwner
        effectOwner.lifecycleScope.launch {
            viewModel.effectFlow
                .flowWithLifecycle(effectOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    dismiss()
                }
        }
    }

    @Composable
    override fun renderContent() = AvatarDialog(viewModel)

}

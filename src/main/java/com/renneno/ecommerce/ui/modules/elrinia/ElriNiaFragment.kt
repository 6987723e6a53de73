/*
 * Hosts the ElriNia screen in a fragment. It supplies the view model to the base class, forwards
 * the view model's snackbar and remind-me streams to ElriNiaEffectHandler, and renders
 * ElriNiaScreen as its composable content.
 */
package com.renneno.ecommerce.ui.modules.elrinia

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.elrinia.ui.ElriNiaFragmentBase
import app.elrinia.ui.ElriNiaEffectHandler

class ElriNiaFragment : ElriNiaFragmentBase() {

    /**
     * Created through the fragment's own viewModels delegate; the base observes it as its
     * viewModel.
     */
    override val viewModel: ElriNiaViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops these handlers when the view is destroyed. Each
        // emission gets a new handler instance.
        viewModel.snackbarMessages.observe(viewLifecycleOwner) { message ->
            ElriNiaEffectHandler(this, 0).invoke(message)
        }
        viewModel.remindMeEvents.observe(viewLifecycleOwner) { remindMeEvent ->
            ElriNiaEffectHandler(this, 1).invoke(remindMeEvent)
        }
    }

    @Composable
    override fun handleNavigation() {
        ElriNiaScreen(viewModel = viewModel)
    }
}

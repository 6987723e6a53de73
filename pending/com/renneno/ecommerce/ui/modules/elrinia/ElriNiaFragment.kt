package com.renneno.ecommerce.ui.modules.elrinia

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.elrinia.ui.ElriNiaFragmentBase

class ElriNiaFragment : ElriNiaFragmentBase() {

    /**
     * Created through the fragment's own viewModels delegate and handed to the base as
     * viewModelBase, so both share one instance.
     */
    private val viewModel: ElriNiaViewModel by viewModels()
    override val viewModelBase: BaseViewModel
        get() = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so the handlers stop when the view is destroyed and are
        // set up again on the next onViewCreated.
        viewModel.snackbarMessages.observeEvent(viewLifecycleOwner) { message ->
            showMessageDialog(message)
        }
        viewModel.remindMeEvents.observeEvent(viewLifecycleOwner) { remindMeEvent ->
            handleRemindMeEvent(remindMeEvent)
        }
    }

    @Composable
    override fun RenderNavigation() {
        ElriNiaScreen(viewModel = viewModel)
    }
}

/*
 * Shows the last visited showroom in a dialog bound to StoreVisitedViewModel through data binding.
 * The dialog closes itself once the view model emits addToFavoriteEvent. On every dismissal it
 * passes null to setLastVisitedShowroom.
 */
package com.renneno.ecommerce.ui.modules.dashboard.store.visited

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ui.base.BindingDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.VisitedStoreBinding
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

@AndroidEntryPoint
class StoreVisitedDialogFragment : Hilt_StoreVisitedDialogFragment(R.layout.dialog_visited_showroom) {

    private val viewModel by viewModels<StoreVisitedViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onStart() {
        // Sets the window background to transparent so only the layout's own background shows
        // around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as VisitedStoreBinding).also {
            it.visitedViewModel = viewModel
            // Without a lifecycle owner, LiveData used by expressions in the layout would not
            // refresh the bound views.
            it.lifecycleOwner = viewLifecycleOwner
            it.observe()
        }
    }

    private fun VisitedStoreBinding.observe() {
        // Tied to the view lifecycle so the observer goes away with the view, and every emitted
        // event dismisses the dialog.
        viewModel.addToFavoriteEvent.observe(viewLifecycleOwner) { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every kind of dismissal, whether after a successful favorite or when the user
        // cancels.
        viewModel.preferencesRepository.setLastVisitedShowroom(null)
        super.onDismiss(dialog)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

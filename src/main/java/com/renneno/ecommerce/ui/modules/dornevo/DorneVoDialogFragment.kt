/*
 * Shows the survey as a bottom-sheet dialog. It expands the sheet and pads the edge-to-edge window
 * for the system bars. It draws DorneVoScreen from its view model and watches that view model's
 * two channels.
 */
package com.renneno.ecommerce.ui.modules.dornevo

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import bottomsheet.expandBottomSheet
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.dornevo.DorneVoFragmentBase
import app.dornevo.DorneVoViewModel
import androidx.core.view.WindowCompat

class DorneVoDialogFragment : DorneVoFragmentBase() {

    private val viewModel by viewModels<DorneVoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        expandBottomSheet()

        // requireNotNull throws if the dialog or its window is absent.
        requireNotNull(dialog?.window).let {
            // Drawing behind the system bars means the listener below must add their sizes as
            // padding.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            ViewCompat.setOnApplyWindowInsetsListener(it.decorView) { v, i ->
                val systemBars = i.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the left, top and right sides are padded; the bottom is left unpadded.
                v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right)
                // Returning the insets unconsumed lets child views still receive them.
                i
            }
        }

        viewModel.eventChannel.observe(viewLifecycleOwner) { app.dornevo.DorneVoAction(this, 0).invoke(Unit) }
        // The event handler posts here after a failed submit or any skip, so those paths close the
        // dialog.
        viewModel.effectChannel.observe(viewLifecycleOwner) { dismiss() }
    }

    override val baseViewModel: BaseViewModel
        get() = viewModel

    @Composable
    override fun renderContent() {
        DorneVoScreen(viewModel)
    }
}

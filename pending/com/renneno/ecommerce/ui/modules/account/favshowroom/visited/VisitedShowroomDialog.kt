/*
 * Shows the visited-showroom layout as a dialog with a transparent window, bound to a
 * VisitedShowroomDialogViewModel supplied by Hilt. It closes itself when the view model emits
 * showroomAdded, and on every dismissal it passes null to the view model's selectedShowroom.update
 * before the base class finishes dismissing.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.visited

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseDialogFragment
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.VisitedShowroomBinding

@AndroidEntryPoint
class VisitedShowroomDialog :
    BaseDialogFragment<VisitedShowroomBinding, VisitedShowroomDialogViewModel>(R.layout.visited_showroom) {

    override val viewModel by viewModels<VisitedShowroomDialogViewModel>()

    override fun onDismiss(dialog: DialogInterface) {
        // This runs before super.onDismiss, so it also runs when the dialog closes itself after a
        // successful add.
        viewModel.selectedShowroom.update(null)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        // Transparent window background so only the layout itself is drawn
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDataBinding.apply {
            // The layout's expressions read the view model, and the view's lifecycle owner lets
            // them observe its LiveData only while the view exists.
            viewModel = this@VisitedShowroomDialog.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Only a successful addShowroomToFavList sets showroomAdded, so a failed add leaves the
        // dialog open.
        viewModel.showroomAdded.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}

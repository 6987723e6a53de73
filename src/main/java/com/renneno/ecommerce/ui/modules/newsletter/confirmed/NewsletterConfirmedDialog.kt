/*
 * Shows a dialog whose layout is bound to a fragment-scoped view model. The window background is
 * cleared at start, and the binding is wired to the view model and view lifecycle once the view
 * exists.
 */
package com.renneno.ecommerce.ui.modules.newsletter.confirmed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NewsletterConfirmedBinding
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class NewsletterConfirmedDialog :
    Hilt_NewsletterConfirmedDialog(R.layout.dialog_newsletter_confirmed) {

    /**
     * The view model is scoped to this fragment, so it survives configuration changes and its init
     * work runs only once.
     */
    private val viewModel by viewModels<NewsletterConfirmedDialogViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onStart() {
        // Clear the window background so only the layout's own background is drawn
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as NewsletterConfirmedBinding).viewModel = viewModel
        // Without a lifecycle owner, the binding would not observe LiveData, so changes to
        // isLoading and isSuccess would never reach the layout.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}

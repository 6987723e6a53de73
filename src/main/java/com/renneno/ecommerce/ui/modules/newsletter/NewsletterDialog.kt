/*
 * Shows the newsletter sign-up dialog and closes the dialog through the fragment. Its layout is a
 * data-binding view with a Compose area, and both are wired to the same view model. Any dismissal
 * calls trySkip first, so a skip date is stored unless the user subscribed. The skipped flag is
 * reset each time the view is created.
 */
package com.renneno.ecommerce.ui.modules.newsletter

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.fragment.ViewBindingDialogFragment as ViewBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NewsletterBinding
import pl.com.renneno.ecommerce.R
import app.core.LinkClickMovementMethod

@AndroidEntryPoint
class NewsletterDialog :
    ViewBindingFragment<NewsletterBinding, NewsletterDialogViewModel>(R.layout.bottom_dialog_newsletter) {

    private val viewModel: NewsletterDialogViewModel by viewModels()

    override fun getBaseViewModel() = viewModel

    override fun onDismiss(dialog: DialogInterface) {
        // This runs before super.onDismiss, so the skip is recorded while the view model's state
        // is still available.
        viewModel.trySkip()
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.composeView.apply {
            // This ties the composition to the fragment's view lifecycle, so it is disposed when
            // that view is destroyed rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NewsletterContent(
                    viewModel = viewModel,
                    dismiss = this@NewsletterDialog::dismiss
                )
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the flag on every view creation lets a reopened dialog record a skip date
        // again.
        viewModel.skipped = false
        binding.run {
            viewModel = this@NewsletterDialog.viewModel
            // Binding expressions observe the view model's LiveData only when a lifecycle owner is
            // set.
            lifecycleOwner = viewLifecycleOwner
            // Links in the message text are handled by the dialog itself
            messageText.movementMethod = LinkClickMovementMethod { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

}

package com.renneno.ecommerce.ui.modules.ratings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import pl.com.renneno.ecommerce.R

/**
 * The app rating prompt (rating_dialog; declared nowhere, written from its view model and binding): a tap on one of
 * the five buttons sends that score, the bottom button skips. A score of 5 opens the app's store page, a lower one
 * thanks; either closes the prompt.
 */
@AndroidEntryPoint
internal class RatingDialog : Hilt_RatingDialog(R.layout.bottom_dialog_rating) {
    override val viewModel: RatingViewModel by viewModels()

    private var events: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ratingsViewModel = this@RatingDialog.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        viewModel.ratingState.observe(viewLifecycleOwner) { if (it == RatingState.FeedbackThankYou) findNavController().popBackStack() }
        events = viewModel.eventsSubject.subscribe { if (it == Event.RedirectToStore) redirectToStore() }
    }

    private fun redirectToStore() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")))
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        events?.dispose()
        super.onDestroyView()
    }
}

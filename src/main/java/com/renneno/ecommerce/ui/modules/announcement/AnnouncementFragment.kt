/*
 * Shows an announcement screen whose layout is data-bound to a fragment-scoped view model, with a
 * carousel list filled from the announcement's elements. The binding gets the view lifecycle owner
 * before anything is observed. Two view model streams, mutableState and displayedAnnouncementsKey,
 * each go to their own AnnouncementClickHandler.
 */
package com.renneno.ecommerce.ui.modules.announcement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import adapters.SimpleListAdapter as AnnouncementAdapter
import app.announcement.AnnouncementDiffCallback as AnnouncementItemDiff
import app.announcement.AnnouncementViewModel
import app.announcement.AnnouncementClickHandler
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AnnouncementScreenBindingBase as AnnouncementScreenBinding
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class AnnouncementFragment : Hilt_AnnouncementFragment(R.layout.fragment_announcement) {

    override val viewModel: AnnouncementViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Binding expressions then observe LiveData only while the fragment's view exists, not
            // for the whole fragment lifetime.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AnnouncementFragment.viewModel
        }

        val adapter = AnnouncementAdapter(AnnouncementItemDiff, 0)

        with(binding) {
            carouselRecycler.adapter = adapter
        }

        // The elements are submitted once per view creation, so later changes to
        // announcement.elements do not reach the adapter from here.
        adapter.submitList(
            viewModel.announcement.elements
        )

        // The update confirmation opens the app's Play Store page; the close event hands on the skip result.
        viewModel.mutableState.observe(viewLifecycleOwner, AnnouncementClickHandler(this, 1)::invoke)
        viewModel.displayedAnnouncementsKey.observe(viewLifecycleOwner, AnnouncementClickHandler(this, 0)::invoke)
    }
}

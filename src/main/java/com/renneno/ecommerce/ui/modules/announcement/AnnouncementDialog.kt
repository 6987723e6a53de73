/*
 * Shows a dialog whose list is filled from the announcement screen passed in navigation arguments.
 * The screen object is stored on the view model and its elements are handed to the adapter once,
 * when the view is created. Each emission of the view model's screenState opens the app's store
 * listing.
 */
package com.renneno.ecommerce.ui.modules.announcement

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import com.renneno.ecommerce.ui.base.dialogs.BaseDialogFragment

import pl.com.renneno.ecommerce.R

import adapters.SimpleListAdapter as AnnouncementAdapter
import app.announcement.AnnouncementDiffCallback as AnnouncementItemDiff

import app.databinding.DialogAnnouncementBinding

@AndroidEntryPoint
class AnnouncementDialog :
    BaseDialogFragment<DialogAnnouncementBinding, AnnouncementViewModel>(R.layout.dialog_announcement) {

    override val viewModel by viewModels<AnnouncementViewModel>()
    private val navArgs: AnnouncementDialogArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // This must be set before the list is built, because the elements submitted below are read
        // from this field.
        viewModel.announcementScreen = navArgs.announcementScreen
        val adapter = AnnouncementAdapter(AnnouncementItemDiff, 0)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The list is submitted only once here, so later changes to elements are not pushed to the
        // adapter.
        adapter.submitList(viewModel.announcementScreen.elements)
        adapter.notifyDataSetChanged()

        // Opens the app's page in the Play Store
        viewModel.screenState.observe(viewLifecycleOwner) {
            // The emitted value is ignored, so every emission, including a repeated one, starts
            // the store intent again. Because of setPackage, startActivity throws if no activity
            // in that package handles the intent.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=pl.com.renneno.ecommerce")
            intent.setPackage("com.android.vending")
            startActivity(intent)
        }
    }
}

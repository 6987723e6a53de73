/*
 * Shows product images and videos from the navigation arguments as a swipeable pager with tab
 * indicators, and opens a fullscreen view when an image is tapped. When the view is destroyed, it
 * releases the video players that the adapter still holds and drops the adapter.
 */
package com.renneno.ecommerce.ui.modules.product.gallery

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import timber.log.Timber
import player.VideoPlayerImpl
import productgallery.BaseGalleryFragment
import productgallery.GalleryAdapter
import productgallery.GalleryFragmentArgs

class GalleryFragment : BaseGalleryFragment() {

    private val navArgs: GalleryFragmentArgs by navArgs()

    private var galleryAdapter: GalleryAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter exists only between onViewCreated and this point; each stored player is cast
        // to VideoPlayerImpl before it is released.
        galleryAdapter?.let { adapter ->
            Timber.d("GalleryAdapter.onDestroyViewFragment()")
            // Release every player the adapter still holds
            for (entry in adapter.players.entries) {
                (entry.value as VideoPlayerImpl).release()
            }
        }
        // Clearing the reference lets the adapter and its players be collected together with the
        // old view.
        galleryAdapter = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        galleryAdapter = GalleryAdapter().apply {
            appendElements(navArgs.imageList.toList())
            videoList = navArgs.videoList.asList()
            // Passes the adapter's current lists and the tapped position, so the fullscreen screen
            // opens on the same item.
            onImageClickListener = { image, position ->
                findNavController().navigate(
                    GalleryFragmentDirections.toFullscreen(
                        imageList = listElements.toTypedArray(),
                        videoList = videoList.toTypedArray(),
                        position = position,
                        images = image.toList()
                    )
                )
            }
        }

        binding.viewPager.apply {
            adapter = galleryAdapter
            // Keeps two pages on each side of the current one built, so neighbouring pages stay
            // ready while the user swipes.
            offscreenPageLimit = 2
            // Passing false jumps straight to the requested page without a scroll animation.
            setCurrentItem(navArgs.position, false)
        }

        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { _, _ -> }.attach()

        binding.closeButton.setOnClickListener { findNavController().navigateUp() }
    }

}

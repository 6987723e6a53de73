/*
 * Shows the notify-when-available screen for one product and closes it once the product turns out
 * to be available. In onCreate it copies the navigation arguments into the view model, before any
 * view exists. In onViewCreated it binds the layout to that view model, so the layout can already
 * read the product, stock flag and variant.
 */
package com.renneno.ecommerce.ui.modules.availabilitynotify

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.FragmentAvailabilityNotifyBinding
import availability.AvailabilityNotifyFragmentArgs
import searchscreen.BaseFragment
import pl.com.renneno.ecommerce.R
import productutils.availableQuantity

class AvailabilityNotifyFragment :
    BaseFragment<AvailabilityNotifyViewModel, FragmentAvailabilityNotifyBinding>(R.layout.fragment_availability_notify) {

    override val viewModel: AvailabilityNotifyViewModel by viewModels()

    private val args: AvailabilityNotifyFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            this.product = args.product
            // A product counts as in stock only when its available quantity is above zero. A null
            // product falls back to 0, so 0 > 0 gives false; a quantity of 3 gives true.
            this.inStock = (args.product?.availableQuantity() ?: DEFAULT_INDEX) > DEFAULT_INDEX
            this.selectedVariant = args.productVariant
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            crossedOutText.paintFlags =
                crossedOutText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG // strike through
        }
        // Any true emission pops this screen off the back stack, and false leaves it shown.
        viewModel.availableLiveData.observe(viewLifecycleOwner) { available ->
            if (available) {
                findNavController().popBackStack()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}

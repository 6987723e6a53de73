/*
 * Runs the availability-notify screen. The view model is bound to the layout, and a size chooser
 * result under a fixed key calls the view model's onBackPressed. Each non-null selected size from
 * uiModel is passed back to the view model. Taps on links in the regulation text are forwarded to
 * the view model's regulation navigation.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitynotify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAvailabilityNotifyBinding
import androidx.fragment.app.setFragmentResultListener
import app.core.LinkClickMovementMethod as LinkMovementHelper

@AndroidEntryPoint
class AvailabilityNotifyFragment :
    HiltAvailabilityNotifyFragment(
        R.layout.fragment_availability_notify,
    ) {

    override val viewModel: AvailabilityNotifyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        // The key must match the one the size chooser sets its result under. Both the key and the
        // bundle are ignored here, so any result under this key triggers the back action.
        setFragmentResultListener("size_chooser_selected") { _, _ ->
            viewModel.onBackPressed()
        }
        // uiModel is destructured by position: the first component is the selected size, and the
        // second is ignored.
        viewModel.uiModel.observe(viewLifecycleOwner) { uiModel ->
            uiModel?.let { (selectedSize, _) ->
                if (selectedSize != null) {
                    // Only a non-null size is passed on; a null uiModel or size leaves the
                    // selection unchanged.
                    viewModel.selectSize(selectedSize)
                }
            }
        }
        // This runs after the binding is set up because it reads regulationText from it.
        initializeRegulationListener()
    }

    // Links inside the regulation text are handed to the view model by their target.
    private fun initializeRegulationListener() {
        // The bound function reference ties each link tap to this fragment's view model.
        binding.regulationText.movementMethod = LinkMovementHelper(viewModel::navigateToRegulation)
    }
}

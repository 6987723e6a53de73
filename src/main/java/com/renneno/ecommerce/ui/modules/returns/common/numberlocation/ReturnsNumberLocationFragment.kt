/*
 * Shows the returns number-location screen: the base fragment inflates its layout, and the view
 * model is handed to the data binding so the layout's expressions read their values from it.
 */
package com.renneno.ecommerce.ui.modules.returns.common.numberlocation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.ReturnsNumberLocationBinding
import returnsnumberlocation.NumberLocationViewModel

@AndroidEntryPoint
class ReturnsNumberLocationFragment :
    BaseFragment<ReturnsNumberLocationBinding>(R.layout.returns_number_location) {

    override val viewModel: NumberLocationViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner, any LiveData read in layout expressions would not update the
        // views; using the view's lifecycle stops those updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }
}

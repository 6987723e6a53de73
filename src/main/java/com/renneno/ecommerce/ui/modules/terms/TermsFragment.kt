/*
 * Shows a terms screen whose layout is data-bound to TermsViewModel, and turns each NavDirections
 * the view model publishes into a navigation call.
 */
package com.renneno.ecommerce.ui.modules.terms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.base.BaseFragment as BindingFragment
import app.terms.HiltTermsFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TermsBindingBase as FragmentTermsBinding
import app.navigation.navigateSafe
import androidx.lifecycle.Observer as LambdaDispatcher
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class TermsFragment : HiltTermsFragment(R.layout.fragment_terms) {

    override val viewModel: TermsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            this.viewModel = this@TermsFragment.viewModel
            // The view lifecycle owner lets LiveData bound in the layout refresh the views while
            // the view exists.
            lifecycleOwner = viewLifecycleOwner
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not register a second one.
        viewModel.navigation.observe(
            viewLifecycleOwner,
            LambdaDispatcher {
                findNavController().navigateSafe(it, null)
            }
        )
    }
}

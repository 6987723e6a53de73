/*
 * Shows the account screen: a Compose loyalty-program component inside the bound view above a list
 * of option cards. onCreateView inflates through the base class, then attaches the Compose
 * content. onViewCreated starts the view model's loads, binds the view model, sets up the list and
 * observes three view-lifecycle streams: cards go to the adapter, loyalty events navigate and
 * rejoin messages show a snackbar.
 */
package com.renneno.ecommerce.ui.modules.account.main

import adapters.OptionCardAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.modules.account.OptionCardFooterLinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import common.ViewBindingFragment
import databinding.AccountBinding
import extensions.autoCleared

class AccountFragment : ViewBindingFragment<AccountBinding, AccountViewModel>() {

    override val viewModel: AccountViewModel by viewModels()
    private var loyaltyProgramRejoinSnackbar: Snackbar by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState).apply {
        with(binding.composeView) {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the Compose
            // content does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { LoyaltyProgramComponent() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadData()
        viewModel.loadLoyaltyCard()

        binding.apply {
            // Without a lifecycle owner, data-binding expressions that read LiveData would not
            // update.
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(this@AccountFragment.viewModel)
        }

        // The same adapter instance goes to both the layout manager and the RecyclerView.
        val adapter = OptionCardAdapter(1)
        val layoutManager = OptionCardFooterLinearLayoutManager(requireContext(), adapter)

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
            itemAnimator = null // disables default item animations
        }
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        viewModel.optionCards.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.openLoyaltyEvents.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }
        // Each message builds a new long snackbar and replaces the stored one.
        viewModel.rejoinEvents.observe(viewLifecycleOwner) { message ->
            loyaltyProgramRejoinSnackbar =
                Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
            loyaltyProgramRejoinSnackbar.show()
        }
    }
}

/*
 * Lists the user's archived coupons vertically. After the view is created, it binds the view model
 * to the layout and builds the adapter with the injected preferences. It then observes the view
 * model's items, loading, error and event streams, sending the items to the adapter and the rest
 * to the fragment's handlers.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.archive

import adapters.CouponArchiveAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import app.cart5.AppPreferences as PreferencesRepository
import databinding.FragmentCouponArchiveBinding
import javax.inject.Inject
import utils.setPaddings

@AndroidEntryPoint
class CouponArchiveFragment : Hilt_CouponArchiveFragment(R.layout.fragment_coupon_archive) {

    override val viewModel: CouponArchiveViewModel by viewModels()

    /**
     * Hilt field-injects this when the fragment attaches, so it is ready before onViewCreated
     * builds the adapter.
     */
    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding as FragmentCouponArchiveBinding

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val adapter = CouponArchiveAdapter(preferencesRepository = preferencesRepository)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            setPaddings(16f, 8f)
        }

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not stacked again when the view is recreated from the back stack.
        viewModel.items.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.loading.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.error.observe(viewLifecycleOwner, ::handleError)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    companion object {
        const val initialPosition = 0
    }
}

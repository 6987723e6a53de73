/*
 * Lists the regulations loaded by RegulationsViewModel in a vertical RecyclerView and hands each
 * tapped item back to the view model, which picks the destination. The binding receives the view
 * model and the view lifecycle owner so the layout can observe its LiveData.
 */
package com.renneno.ecommerce.ui.modules.account.settings.regulations

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.availability.AvailabilityAdapter
import com.renneno.ecommerce.data.api.models.Regulation
import app.ui.base2.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RegulationsSettingsBinding
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class RegulationsFragment : Hilt_RegulationsFragment(R.layout.fragment_regulations) {

    override val viewModel: RegulationsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner

            // The adapter starts empty and is filled only when the regulations LiveData emits.
            val listAdapter = AvailabilityAdapter(0).apply { items = emptyList() }
            // The click callback casts the item to Regulation, so the adapter must hold only
            // Regulation items or a ClassCastException is thrown.
            listAdapter.onItemClick = { viewModel.navigateToCorrectRegulation(it as Regulation) }
            recycler.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = listAdapter
            }
            // Each emission replaces the whole list and redraws every row.
            viewModel.regulations.observe(viewLifecycleOwner) { listAdapter.items = it; listAdapter.notifyDataSetChanged() }
        }
    }

    companion object {

        //region const

        private const val DEFAULT_INDEX = 0

        //endregion
    }
}

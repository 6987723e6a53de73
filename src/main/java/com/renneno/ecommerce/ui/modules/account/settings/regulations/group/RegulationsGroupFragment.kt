/*
 * Builds a flat list of rows for a regulations group and hands it to a RecyclerView adapter once
 * the view is created. The group comes from the view model's regulation, and its active, other and
 * inactive elements become typed rows. Section headers reuse the adapter's title and subtitle
 * strings. Row clicks are forwarded to the view model's navigateToTerm.
 */
package com.renneno.ecommerce.ui.modules.account.settings.regulations.group

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base2.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecyclerBinding
import pl.com.renneno.ecommerce.R
import app.account.regulations.RegulationWebviewViewModel
import app.account.regulations.RegulationsGroupAdapter
import app.account.regulations.RegulationsGroupItem
import com.renneno.ecommerce.ui.modules.account.settings.regulations.group.`RegulationsGroupAdapter$ViewType` as ViewType

@AndroidEntryPoint
class RegulationsGroupFragment : BindingFragment<RecyclerBinding>(R.layout.fragment_regulations_group) {

    override val viewModel: RegulationWebviewViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            lifecycleOwner = viewLifecycleOwner

            val adapter = RegulationsGroupAdapter()

            // The list is filled below only when the view model holds a regulation; otherwise the
            // adapter gets an empty list.
            val items: ArrayList<RegulationsGroupItem> = arrayListOf()
            adapter.items = items
            adapter.title = ""
            adapter.subtitle = ""
            // The final title and subtitle are the header texts for the active and inactive
            // sections.
            adapter.title = getString(R.string.regulations_group_active)
            adapter.subtitle = getString(R.string.regulations_group_inactive)

            viewModel.regulation?.let {
                val inactiveElements = it.inactiveElements
                val otherElements = it.otherElements
                val activeElements = it.activeElements
                items.clear()

                // Example: two active, one other and one inactive element give header, other,
                // active, active, header, inactive, which is six rows. With no active elements,
                // the same other and inactive give header, inactive, other.
                if (activeElements.isNotEmpty()) {
                    items.add(RegulationsGroupItem(
                        type = ViewType.HEADER,
                        title = adapter.title)
                    )
                    items.addAll(otherElements.map {
                        RegulationsGroupItem(
                            type = ViewType.OTHER,
                            item = it)
                    })
                    items.addAll(activeElements.map {
                        RegulationsGroupItem(
                            type = ViewType.ACTIVE,
                            item = it)
                    })
                }
                if (inactiveElements.isNotEmpty()) {
                    items.add(
                        RegulationsGroupItem(
                            type = ViewType.HEADER,
                            title = adapter.subtitle)
                    )
                    items.addAll(inactiveElements.map {
                        RegulationsGroupItem(
                            type = ViewType.INACTIVE,
                            item = it)
                    })
                }
                // Without active elements, the other elements come after the inactive ones
                if (activeElements.isEmpty()) {
                    // Other elements are added exactly once: either above under the active header,
                    // or here after the inactive block. They have no header at all when there are
                    // no inactive elements either.
                    items.addAll(otherElements.map {
                        RegulationsGroupItem(
                            type = ViewType.OTHER,
                            item = it)
                    })
                }
            }
            adapter.onItemClick = viewModel::navigateToTerm

            with(binding.recycler) {
                layoutManager = LinearLayoutManager(context)
                // this. selects the RecyclerView property, because the bare name refers to the
                // local adapter.
                this.adapter = adapter
            }
        }
    }
}

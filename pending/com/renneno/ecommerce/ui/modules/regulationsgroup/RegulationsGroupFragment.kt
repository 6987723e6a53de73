/*
 * Builds the regulations group screen: when the view is created it fills a list adapter from the
 * view model's regulation and attaches it to a vertical RecyclerView with dividers. Active and
 * inactive elements each get a titled header row, while the remaining elements are appended with
 * no header. Tapping a row turns the element into a navigation target and writes it to the view
 * model's navigation value.
 */
package com.renneno.ecommerce.ui.modules.regulationsgroup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRegulationsGroupBinding
import decoration.DividerDecoration
import fragment.BaseFragment
import pl.com.renneno.ecommerce.R
import regulations.ExternalLinkItem
import regulations.ListItem
import regulations.TermItem

@AndroidEntryPoint
class RegulationsGroupFragment :
    BaseFragment<FragmentRegulationsGroupBinding, RegulationsGroupViewModel>(
        layout = R.layout.fragment_regulations_group,
        bindingVariable = 12,
    ) {

    override val viewModel: RegulationsGroupViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the data binding layout observe live values for the view's lifetime rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = HelpCategoryAdapter().apply {
            activeTitle = getString(R.string.regulations_group_active)
            inactiveTitle = getString(R.string.regulations_group_inactive)

            // When regulation is null, the adapter keeps the items it was created with and nothing
            // is cleared.
            viewModel.regulation?.let { regulations ->
                items.clear()

                // add each regulation element by type
                with(regulations) {
                    // A header is added only for a non-empty group, so no empty section appears.
                    // For example, 2 active, 0 inactive and 3 other elements give 6 rows: the
                    // active header, 2 active rows and 3 other rows.
                    if (activeElements.isNotEmpty()) {
                        items.add(ListItem(RegulationsGroupAdapter.ViewType.HEADER, activeTitle))
                        items.addAll(activeElements.map {
                            ListItem(
                                type = RegulationsGroupAdapter.ViewType.ACTIVE,
                                element = it,
                            )
                        })
                    }
                    if (inactiveElements.isNotEmpty()) {
                        items.add(ListItem(RegulationsGroupAdapter.ViewType.HEADER, inactiveTitle))
                        items.addAll(inactiveElements.map {
                            ListItem(
                                type = RegulationsGroupAdapter.ViewType.INACTIVE,
                                element = it
                            )
                        })
                    }
                    // Other elements always come last and have no header of their own.
                    items.addAll(otherElements.map {
                        ListItem(
                            type = RegulationsGroupAdapter.ViewType.OTHER,
                            element = it,
                        )
                    })
                }
            }

            onItemClick = {
                val navAction = with(it) {
                    // A null or blank url opens the element itself in a term view with its web
                    // view shown.
                    if (url.isNullOrBlank()) {
                        TermItem(title = title, element = it, webViewVisible = true)
                    } else {
                        // This branch runs only for a non-blank url, so the non-null assertion
                        // holds.
                        ExternalLinkItem(title = title, url = url!!)
                    }
                }
                viewModel.navigation.value = navAction
            }
        }

        // The adapter is attached only after its items are filled, so the first layout already
        // shows the full list.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addItemDecoration(
                DividerDecoration(
                    context
                )
            )
        }
    }
}

/*
 * Shows a list of countries in a RecyclerView, with the view model's current selection placed
 * first and the rest sorted by their displayed names; tapping a row writes that country back into
 * the view model. When the view model reports a country change, the application locales are
 * switched to the emitted language tags. While loading is true, the activity window ignores
 * touches and back presses are swallowed. A fragment result keyed "apps_flyer_next" tells the view
 * model to finish the selection.
 */
package com.renneno.ecommerce.ui.modules.country

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import appdelegate.LocaleDelegate
import databinding.FragmentCountryBinding
import fragments.BaseFragment
import localelist.LocaleTagList
import navargs.CountryFragmentArgs
import pl.com.renneno.ecommerce.R

class CountryFragment : BaseFragment<FragmentCountryBinding, CountryViewModel>(
    R.layout.fragment_country,
    26,
) {

    override val viewModel: CountryViewModel by viewModels()

    private val args: CountryFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val languageAdapter = CountryAdapter()
        // A tap only updates the view model's selection; the list itself is rebuilt only when
        // countries emits again.
        languageAdapter.onItemClickListener = {
            viewModel.selectedCountry.value = it
        }

        with(binding.recycler) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = languageAdapter
        }

        viewModel.countries.observe(viewLifecycleOwner) {
            // Row 0 holds the selected country whenever one is set, so the first row is the one
            // highlighted.
            languageAdapter.selectedPosition = 0
            val selectedCountry = viewModel.selectedCountry.value
            // The selected country is shown first, followed by the sorted list
            languageAdapter.items = buildList {
                if (selectedCountry != null) {
                    add(selectedCountry)
                }
                // Sorting uses the string resolved for the current locale, so the order follows
                // the names as displayed, not the resource ids.
                addAll(it.sortedBy { country -> getString(country.nameRes) })
            }
            // The whole list is replaced, so every row is rebound.
            languageAdapter.notifyDataSetChanged()
        }

        viewModel.countryChanged.observe(viewLifecycleOwner) {
            LocaleDelegate.setApplicationLocales(LocaleTagList.forLanguageTags(it))
        }

        viewModel.loading.observe(viewLifecycleOwner, {
            if (it) {
                // Blocking touches at the window level stops taps anywhere on screen until loading
                // turns false and the flag is cleared.
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        })

        // The empty callback consumes back presses, but it is enabled only while loading is true,
        // so back works normally otherwise.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }.apply {
            viewModel.loading.observe(viewLifecycleOwner) {
                isEnabled = it
            }
        }

        setFragmentResultListener("apps_flyer_next") { _, _ ->
            viewModel.finishCountrySelection()
        }
    }
}

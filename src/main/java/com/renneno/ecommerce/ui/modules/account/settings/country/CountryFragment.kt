/*
 * Hosts the country settings screen by composing CountryScreen around the view model. While the
 * view is at least STARTED, it forwards language events and loading changes to
 * CountryFragmentObserver. It also blocks back presses while loading, and calls changeLanguage
 * when a fragment result arrives under the "change_country_to_ua_confirmed" key.
 */
package com.renneno.ecommerce.ui.modules.account.settings.country

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import navdirections.CountryFragmentObserver
import navdirections.HiltBaseFragment

@AndroidEntryPoint
class CountryFragment : HiltBaseFragment() {

    override val viewModel: CountryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val languageOwner = viewLifecycleOwner
        // Collection is bound to the view lifecycle, so it pauses below STARTED and is cancelled
        // when the view is destroyed.
        languageOwner.lifecycleScope.launch {
            viewModel.languageEvents
                .flowWithLifecycle(languageOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(CountryFragmentObserver(this@CountryFragment, 0))
        }
        // distinctUntilChanged passes only transitions such as false to true to false, not every
        // state emission that repeats the same flag.
        val loading = viewModel.state.map { it.isLoading }.distinctUntilChanged()
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            loading
                .flowWithLifecycle(loadingOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(CountryFragmentObserver(this@CountryFragment, 1))
        }
        // While enabled, the callback swallows back presses
        val backPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) { }
        // The same loading flag drives the back callback: true enables it so back is ignored, and
        // false hands back presses to the next handler.
        val backPressEnabled = viewModel.state.map { it.isLoading }.distinctUntilChanged()
        val backPressOwner = viewLifecycleOwner
        backPressOwner.lifecycleScope.launch {
            backPressEnabled
                .flowWithLifecycle(backPressOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { backPressedCallback.isEnabled = it }
        }
        // Any result under this key calls changeLanguage, the same call ConfirmEvent makes
        // directly when no ua confirmation is needed.
        setFragmentResultListener("change_country_to_ua_confirmed") { _, _ ->
            viewModel.changeLanguage()
        }
    }

    @Composable
    override fun handleNavigation() {
        CountryScreen(viewModel)
    }
}

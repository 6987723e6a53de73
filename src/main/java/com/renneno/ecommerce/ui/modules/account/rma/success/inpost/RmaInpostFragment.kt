/*
 * Shows a web page whose address comes from the view model, next to a city search list and a list
 * of pickup points, all fed by the view model's LiveData. onViewCreated binds the layout to the
 * view model, then wires up the web view, the dialog and URL events, both lists, and finally
 * search and back handling. A tapped city is sent to viewModel.onCitySelect. The view model's
 * isSearching state controls focus and the keyboard. The dialog is built for each new view and
 * dismissed in onDestroyView.
 */
package com.renneno.ecommerce.ui.modules.account.rma.success.inpost

import adapters.CityAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import common.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentReturnsInpostBinding
import dialogs.DialogController
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import points.PointAdapter
import common.addItemSpacing
import util.createDialog

@AndroidEntryPoint
class RmaInpostFragment :
    BaseFragment<FragmentReturnsInpostBinding, RmaInpostViewModel>(R.layout.fragment_returns_inpost) {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Kept so onDestroyView can dismiss it. It is only assigned in initializeObservers, so it
     * stays null until the view is created.
     */
    private var dialog: DialogController? = null

    override val viewModel: RmaInpostViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Using the view lifecycle means data binding stops observing when the view is
            // destroyed, even if the fragment itself stays alive.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RmaInpostFragment.viewModel
        }
        initializeViews()
        initializeObservers()
        initializeSearchRecycler()
        initializePointsRecycler()
        initializeEvents()
    }

    private fun initializeViews() {
        val webView = binding.webView.apply {
            settings.javaScriptEnabled = true
            webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback?
                ) {
                    // Grants geolocation to the requesting origin every time. Retain is false, so
                    // the grant is not stored and this callback runs again on the next request.
                    callback?.invoke(origin, true, false)
                }
            }
        }
        // Every URL the view model emits reloads the page in the web view.
        viewModel.webViewUrl.observe(viewLifecycleOwner) { url ->
            webView.loadUrl(url)
        }
    }

    private fun initializeObservers() {
        // The lambda given to createDialog navigates up one step in the navigation graph.
        dialog = createDialog(requireActivity()) {
            findNavController().navigateUp()
        }
        viewModel.showDialogEvent.observe(viewLifecycleOwner) {
            dialog?.show()
        }
        // The URL is handed to whichever external app handles ACTION_VIEW for it.
        viewModel.openUrlEvent.observe(viewLifecycleOwner) { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun initializeSearchRecycler() {
        val searchAdapter = CityAdapter().apply {
            items = emptyList()
            // The method reference sends each tapped city straight to the view model.
            clickListener = viewModel::onCitySelect
        }
        binding.cityRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter
            // Tells the RecyclerView that changes to its items do not change its own size.
            setHasFixedSize(true)
        }
        viewModel.cities.observe(viewLifecycleOwner) { cities ->
            searchAdapter.items = cities
        }
    }

    private fun initializePointsRecycler() {
        val pointAdapter = PointAdapter().apply {
            items = emptyList()  // Start with an empty list
        }
        binding.rvPackeryPoints.apply {
            setHasFixedSize(true)
            adapter = pointAdapter
            addItemSpacing(8f, 8f)
            layoutManager = LinearLayoutManager(context)
        }

        // Observe the points list from the ViewModel
        viewModel.points.observe(viewLifecycleOwner) { points ->
            pointAdapter.items = points
        }
        // When visible is false, isVisible sets the list to GONE, so it takes up no layout space.
        viewModel.pointsVisibleEvent.observe(viewLifecycleOwner) { visible ->
            binding.rvPackeryPoints.isVisible = visible
        }
    }

    private fun initializeEvents() {
        val searchText = binding.cartInpostSelectSearch
        // Leaving search mode drops the focus and hides the keyboard
        viewModel.isSearching.observe(viewLifecycleOwner) { isSearching ->
            if (!isSearching) {
                searchText.clearFocus()
                ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(searchText.windowToken, 0)
            }
        }
        // Passes the view lifecycle owner to the view model to start the search stream, after the
        // isSearching observer is already attached.
        viewModel.initializeSearchStream(viewLifecycleOwner)
        binding.cartInpostSelectSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key only clears focus and returns true to consume the event. Any
                // other action returns false, so the default handling still runs.
                textView.clearFocus()
                true
            } else {
                false
            }
        }
        // Tied to the view lifecycle, so the callback is removed along with the view. While it is
        // active, back always navigates up instead of using the default behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        // Dismissed here so a dialog that is still showing does not outlive the view it was
        // created for.
        dialog?.dismiss()
        super.onDestroyView()
    }
}

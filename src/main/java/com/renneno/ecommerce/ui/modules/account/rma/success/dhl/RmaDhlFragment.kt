/*
 * Screen for picking a return drop-off point: a search field, a list of points and a web view, all
 * driven by the view model. Pressing search, or an emission of dhlPoint, calls requestDhlBox with
 * the city text. The view model's answer arrives through dhlPoints and fills the list. A tap on a
 * list row goes back to viewModel.onPointSelect. The htmlCode and navigateBack streams drive the
 * web view and leave the screen.
 */
package com.renneno.ecommerce.ui.modules.account.rma.success.dhl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentReturnsDhlBinding
import dhl.DhlPointAdapter
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class RmaDhlFragment : BaseFragment<FragmentReturnsDhlBinding, RmaDhlViewModel>(R.layout.fragment_returns_dhl) {

    override val viewModel: RmaDhlViewModel by viewModels()

    // Released in onDestroy
    private var keyboardUnregistrar: Unregistrar? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.initializeSearchStream(viewLifecycleOwner)

        // Only the search IME action is consumed; returning false lets the system handle any other
        // action.
        binding.cartDhlPointSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.requestDhlBox(binding.cartDhlPointSearch.text.toString())
                true
            } else {
                false
            }
        }

        val cartDhlPointSearch = binding.cartDhlPointSearch
        // Each emitted point writes its city into the field, puts the cursor at the end and
        // searches that city again.
        viewModel.dhlPoint.observe(viewLifecycleOwner) {
            cartDhlPointSearch.setText(it.city)
            cartDhlPointSearch.setSelection(it.city.length)
            viewModel.requestDhlBox(it.city)
        }

        // Tied to the view lifecycle, so this callback is dropped with the view; back always
        // navigates up.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        val webView = binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webChromeClient = createWebChromeClient()
        }

        viewModel.htmlCode.observe(viewLifecycleOwner) {
            // Each value is passed to loadUrl, so it is opened as an address rather than as
            // markup.
            webView.loadUrl(it)
        }

        // onViewCreated can run again on the same fragment, so any earlier listener is
        // unregistered before a new one is added.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity()) { isOpen ->
            if (!isOpen) {
                // When the keyboard hides, whichever view holds focus, such as the search field,
                // loses it.
                view.findFocus()?.clearFocus()
            }
        }

        val rmaDhlAdapter = DhlPointAdapter().apply {
            onDhlPointClick = viewModel::onPointSelect
        }

        binding.recyclerView.run {
            setHasFixedSize(true)
            adapter = rmaDhlAdapter
            layoutManager = LinearLayoutManager(context)
        }

        viewModel.dhlPoints.observe(viewLifecycleOwner) {
            rmaDhlAdapter.submitList(it)
        }

        viewModel.navigateBack.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardUnregistrar?.unregister()
    }
}

/*
 * Hosts the blog screen in a Hilt-injected fragment. Its Compose content is BlogScreen, driven by
 * the fragment-scoped BlogViewModel. Each value the view model's pagination LiveData emits is
 * shown in a long snackbar.
 */
package com.renneno.ecommerce.ui.modules.blog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.blog.ui.HiltBlogFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import delegates.snackBarInCarouselCard
import androidx.lifecycle.Observer

@AndroidEntryPoint
internal class BlogFragment : HiltBlogFragment() {

    override val viewModel: BlogViewModel by viewModels()

    private var snackbar: Snackbar by snackBarInCarouselCard()

    @Composable
    override fun handleNavigation() {
        BlogScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // requireView() in the callback always has a view.
        viewModel.pagination.observe(viewLifecycleOwner, Observer {
            // Each new message replaces the snackbar held by the delegate.
            snackbar = Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).apply { show() }
        })
    }
}

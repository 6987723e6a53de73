/*
 * Shows the About entries in a RecyclerView list that is filled from the view model's aboutData.
 * The adapter's deeplink clicks are turned into intents and started only when some activity can
 * handle them. Plain link clicks go to the view model's navigateToQueryLink. Each new list
 * replaces the adapter's items, and then update is called.
 */
package com.renneno.ecommerce.ui.modules.about

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.ui.base.BaseViewModel
import core.BaseFragment
import databinding.FragmentAboutBinding
import decorations.DividerDecoration
import pl.com.renneno.ecommerce.R

class AboutFragment : BaseFragment<FragmentAboutBinding>(R.layout.fragment_about, 0) {

    private val viewModel by viewModels<AboutViewModel>()
    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = AboutAdapter().apply {
            onDeeplinkClick = {
                val context = requireContext()
                val intent = Intent.parseUri(it, 0)
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
            onLinkClick = viewModel::navigateToQueryLink
        }

        with(binding.recycler) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addItemDecoration(DividerDecoration(context))
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack observers on the old adapter.
        viewModel.aboutData.observe(viewLifecycleOwner) {
            adapter.apply {
                items = it
            }.update()
        }
    }

}

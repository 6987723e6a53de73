/*
 * Shows the help form through data binding, with HelpFormViewModel as its variable, and forwards
 * each liveChatEvent the view model emits to a call of a on the injected helper.
 */
package com.renneno.ecommerce.ui.modules.helpform

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.modules.help.BaseFragment
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import com.renneno.ecommerce.util.LiveChatHelper
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import app.databinding.FragmentHelpFormBinding

class HelpFormFragment : BaseFragment<FragmentHelpFormBinding>(R.layout.fragment_help_form) {

    private val viewModel: HelpFormViewModel by viewModels()

    /**
     * Must be injected before the first liveChatEvent is observed, since reading the lateinit
     * field earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var liveChatHelper: LiveChatHelper

    override val viewModelInterface: BaseRxViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.liveChatEvent.observe(viewLifecycleOwner) {
            liveChatHelper.a()
        }
    }
}

/*
 * Shows the login suggestion screen in a dialog, styling the view the parent class builds and
 * sharing one AccountViewModel between the screen and the parent class.
 */
package com.renneno.ecommerce.ui.modules.taltenix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import common.setupDialogView as configureDialogView
import taltenix.AccountViewModel
import app.taltenix.HiltLoginSuggestDialogBase

class LoginSuggestBottomDialog : HiltLoginSuggestDialogBase() {

    private val viewModel: AccountViewModel by viewModels()

    @Composable
    override fun renderContent() {
        LoginSuggestScreen(viewModel = viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The parent class builds the view; the dialog setup is applied to it, and that same view
        // is returned.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            it.configureDialogView()
        }
    }

    override fun getViewModel(): BaseViewModel = viewModel
}

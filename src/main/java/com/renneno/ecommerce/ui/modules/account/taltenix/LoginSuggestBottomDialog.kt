/*
 * Shows the Compose login suggestion screen in a bottom sheet dialog, giving it this fragment's
 * view model and applying insets to the root view.
 */
package com.renneno.ecommerce.ui.modules.account.taltenix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

class LoginSuggestBottomDialog : BaseBottomSheetDialog() {

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    override val viewModel: LoginSuggestViewModel by viewModels()

    @Composable
    override fun Content() {
        LoginSuggestScreen(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = super.onCreateView(inflater, container, savedInstanceState).also {
        // Insets go on the view the superclass built, and that same view is returned.
        ViewUtils.applyInsets(it)
    }
}

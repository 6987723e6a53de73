/*
 * Shows a Compose-built error dialog: the view from the base class goes through setUpDialogView
 * before it is returned, and the content gets dismiss as its callback.
 */
package com.renneno.ecommerce.ui.common.errors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.ui.dialog.HiltBaseFragment
import app.ui.dialog.nonUkrainianAddressError
import views.setUpDialogView

public class NonUkrainianAddressErrorDialog : HiltBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setUpDialogView(view)
        return view
    }

    @Composable
    override fun FragmentContent() {
        // Passing a reference to dismiss lets the composable close this dialog.
        nonUkrainianAddressError(::dismiss)
    }
}

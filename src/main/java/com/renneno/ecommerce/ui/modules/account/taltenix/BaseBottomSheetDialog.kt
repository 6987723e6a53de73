package com.renneno.ecommerce.ui.modules.account.taltenix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet drawing its [Content] (written from `account/taltenix/LoginSuggestBottomDialog`'s calls). */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    abstract val viewModel: ViewModel

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { Content() } }
}

package com.renneno.ecommerce.ui.modules.pushreminder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R

/**
 * The push reminder (pushReminder_fragment), written from its binding and view model: the icon closes it, the button
 * opens the agreement settings; opening it records the day it was shown.
 */
@AndroidEntryPoint
class PushReminderBottomDialog : Hilt_PushReminderBottomDialog(R.layout.bottom_dialog_push_reminder) {
    override val viewModel: PushReminderViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }
}

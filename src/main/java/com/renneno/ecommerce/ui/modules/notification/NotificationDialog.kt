/*
 * Shows a notification-permission dialog backed by a fragment-scoped view model. After the base
 * class creates the binding, the layout gets the view model and view lifecycle, and the dialog
 * closes from its close button, any permission result or back press. An icon slider is filled from
 * the view model's benefits screen, and tapped info-text links go to the view model.
 */
package com.renneno.ecommerce.ui.modules.notification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.NotificationPermissionRequester
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.ComponentDialog as BackHandlingDialog
import javax.inject.Inject
import app.core.LinkClickMovementMethod
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import databinding.DialogNotificationBinding
import pl.com.renneno.ecommerce.R
import androidx.activity.addCallback as addBackPressedCallback

@AndroidEntryPoint
class NotificationDialog : Hilt_NotificationDialog(R.layout.dialog_notification) {

    private val viewModel: NotificationViewModel by viewModels()

    @Inject
    lateinit var notificationPermissionManager: NotificationPermissionRequester

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as DialogNotificationBinding).apply {
            this.viewModel = this@NotificationDialog.viewModel
            // Lets LiveData expressions in the layout update while the view lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
            closeWithoutAllowingButton.setOnClickListener {
                this@NotificationDialog.dismiss()
            }
        }

        // The callback ignores the result, so granting or denying both close the dialog.
        notificationPermissionManager.observePermissionResult {
            dismiss()
        }

        (dialog as BackHandlingDialog?)?.onBackPressedDispatcher?.addBackPressedCallback(this, true) {
            dismiss()
        }

        val adapter = ImageSliderAdapter(AdapterConfig.ICONS, 5)
        (binding as DialogNotificationBinding).configuratorSlider.adapter = adapter

        // A null screen or null elements become an empty list, which clears the slider.
        viewModel.benefitsScreen.observe(viewLifecycleOwner) { adapter.setItems(it?.elements.orEmpty()) }

        // Tapped regulation links are handed to the view model
        (binding as DialogNotificationBinding).notificationInfoTextView.movementMethod =
            LinkClickMovementMethod(viewModel::navigateToRegulation)
    }
}

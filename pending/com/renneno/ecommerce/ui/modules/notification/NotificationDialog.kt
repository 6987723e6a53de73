package com.renneno.ecommerce.ui.modules.notification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ao.ImageSliderAdapter
import com.google.firebase.messaging.v_2
import dagger.hilt.android.AndroidEntryPoint
import f.BackHandlingDialog
import javax.inject.Inject
import kr.LinkClickMovementMethod
import mh.DialogNotificationBinding
import mi.BaseFragment
import pl.com.renneno.ecommerce.R
import qi.AdapterConfig
import wt.addBackPressedCallback

@AndroidEntryPoint
class NotificationDialog : BaseFragment(R.layout.dialog_notification) {

    private val viewModel: ConfiguratorViewModel by viewModels()

    @Inject
    lateinit var notificationPermissionManager: v_2

    override fun l(): ConfiguratorViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (n() as DialogNotificationBinding).apply {
            this.viewModel = l()
            // Without a lifecycle owner, LiveData used in the layout bindings would never update
            // the views.
            lifecycleOwner = viewLifecycleOwner
            closeWithoutAllowingButton.setOnClickListener {
                this@NotificationDialog.dismiss()
            }
        }

        // The dialog closes itself when the permission manager's callback fires.
        v_2.G(notificationPermissionManager) {
            dismiss()
        }

        (dialog as BackHandlingDialog?)?.backDispatcher?.addBackPressedCallback(this, true) {
            // Back press closes this dialog in place of the dialog's default back handling.
            dismiss()
        }

        val adapter = ImageSliderAdapter(AdapterConfig.ICONS, 5)
        (n() as DialogNotificationBinding).configuratorSlider.adapter = adapter

        // Observing with the view's lifecycle stops updates once the view is destroyed. Each
        // emission replaces the slider items.
        l().configuratorUiState.observe(viewLifecycleOwner) { adapter.setItems(it) }

        // Tapped regulation links are handed to the view model
        (n() as DialogNotificationBinding).notificationInfoTextView.movementMethod =
            LinkClickMovementMethod(l()::navigateToRegulation)
    }
}

/*
 * Shows the basketball start screen as a Compose bottom dialog. It uses the injected preferences
 * to record that the basketball ad was shown each time the dialog is dismissed.
 */
package com.renneno.ecommerce.ui.modules.basketball.start

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import app.ui.basketballstart.HiltBasketballStartDialogBase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.cart5.AppPreferences
import app.ui5.BasketballStartScreen

@AndroidEntryPoint
class BasketballStartBottomDialog : HiltBasketballStartDialogBase() {

    @Inject
    lateinit var preferencesRepository: AppPreferences

    @Composable
    override fun renderContent() {
        BasketballStartScreen.showBasketballStart(dismiss = { dismiss() })
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The flag is stored before the base dismissal handling runs.
        preferencesRepository.setBasketballAdShown()
        super.onDismiss(dialog)
    }

}

package com.renneno.ecommerce.ui.modules.account.receipt.start

import android.os.Bundle
import app.cart5.AppPreferences
import app.navigation7.FragmentComponent
import com.renneno.ecommerce.ui.modules.account.receipt.start.ReceiptStartDialogFragment
import couponerror.CouponErrorFragmentBase

/**
 * Hilt base of the account version's receipt start (declared nowhere; written from the dialog): the scanner error
 * dialogs' Compose dialog base, whose content is `FragmentContent()`; it injects the dialog's preferences on create.
 */
abstract class BaseReceiptStartDialogFragment : CouponErrorFragmentBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        (this as ReceiptStartDialogFragment).preferencesRepository =
            (generatedComponent() as FragmentComponent).applicationComponent.preferencesRepositoryProvider.get() as AppPreferences
        super.onCreate(savedInstanceState)
    }
}

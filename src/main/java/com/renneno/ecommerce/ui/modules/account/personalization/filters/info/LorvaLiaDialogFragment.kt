/*
 * Shows the account filters info content in a dialog, where both the continue action and the
 * second callback dismiss it.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.info

import androidx.compose.runtime.Composable
import app.lorvalia.LorvaLiaDialogFragmentBase
import util.AccountFiltersInfo

class LorvaLiaDialogFragment : LorvaLiaDialogFragmentBase() {

    @Composable
    override fun FragmentContent() {
        AccountFiltersInfo(onContinue = { dismiss() }, this::dismiss)
    }

}

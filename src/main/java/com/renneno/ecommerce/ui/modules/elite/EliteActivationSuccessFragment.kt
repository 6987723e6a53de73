/*
 * Hosts the elite activation screen as a fragment, drawing EliteActivationContent inside the app's
 * AppScaffold composable.
 */
package com.renneno.ecommerce.ui.modules.elite

import androidx.compose.runtime.Composable
import app.elite.EliteActivationContent
import app.elite.EliteActivationHiltFragment
import theme.AppScaffold

class EliteActivationSuccessFragment : EliteActivationHiltFragment() {
    @Composable
    override fun FragmentContent() {
        AppScaffold {
            EliteActivationContent()
        }
    }
}

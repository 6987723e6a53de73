/*
 * Dialog whose only content is the maintenance screen, which gets no arguments or callbacks.
 */
package com.renneno.ecommerce.ui.modules.errors

import androidx.compose.runtime.Composable
import errors.OtcfMaintenanceDialogBase
import errors.OtcfMaintenanceScreen

class OtcfMaintenanceDialog : OtcfMaintenanceDialogBase() {

    @Composable
    override fun Content() {
        OtcfMaintenanceScreen()
    }
}

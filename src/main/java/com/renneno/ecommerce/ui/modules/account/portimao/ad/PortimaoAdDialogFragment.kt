/*
 * Dialog fragment that shows the Portimao ad screen and navigates back on any interaction the
 * screen reports.
 */
package com.renneno.ecommerce.ui.modules.account.portimao.ad

import addialog.BasePortimaoAdDialogFragment
import androidx.compose.runtime.Composable
import shared.PortimaoAdScreen

class PortimaoAdDialogFragment : BasePortimaoAdDialogFragment() {

    @Composable
    override fun Content() {
        PortimaoAdScreen(
            onScreenInteraction = ::navigateBack,
        )
    }

}

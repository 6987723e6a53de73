/*
 * Summary fragment whose content is the Portimao summary screen, with back navigation as its only
 * callback.
 */
package com.renneno.ecommerce.ui.modules.account.portimao.summary

import androidx.compose.runtime.Composable
import shared.PortimaoSummaryScreen
import summaryscreen.BasePortimaoSummaryFragment

class PortimaoSummaryFragment : BasePortimaoSummaryFragment() {

    @Composable
    override fun Content() {
        PortimaoSummaryScreen(::navigateBack)
    }

}

/*
 * Holds one ComposeView, into which the adapter sets RegulationGroupHeader content.
 */
package app.account.regulations

import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewHolder

class HeaderViewHolder(val rootView: ComposeView) : BaseViewHolder(rootView)

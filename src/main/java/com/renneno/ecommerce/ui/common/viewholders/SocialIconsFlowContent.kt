/*
 * Lays out one 40dp icon button per matching element of a PageContainer inside a FlowRow, so icons
 * wrap onto new lines as width runs out. Each element is matched to a SocialIcon entry by
 * buttonKind, and a tap passes that element back through onItemClick.
 */
package com.renneno.ecommerce.ui.common.viewholders

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement

@Composable
internal fun FlowRowScope.SocialIconsFlowContent(
    item: PageContainer,
    onItemClick: (PageElement) -> Unit,
) {
    item.elements.forEach { icon ->
        // Elements without a known social icon are skipped
        SocialIcon.entries
            .firstOrNull { it.kind == icon.buttonKind }
            ?.let { socialIcon ->
                IconButton(
                    onClick = { onItemClick(icon) },
                    modifier = Modifier.size(40.dp),
                ) {
                    SocialIconContent(kind = socialIcon)
                }
            }
    }
}

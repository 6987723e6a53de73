/*
 * Declares the USEFUL_IN_STORE page item, whose handler gets the clicked element's
 * ComposeImageInput and optional Action.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class UsefulInStore(
    val container: PageContainer,
    val onItemClick: (ComposeImageInput, Action?) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.USEFUL_IN_STORE)

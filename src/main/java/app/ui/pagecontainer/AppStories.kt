/*
 * Declares the APPSTORIES page item, a PageContainer plus a click handler taking a
 * ComposeImageInput and optional Action.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class AppStories(
    val container: PageContainer,
    val onItemClick: (ComposeImageInput, Action?) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.APPSTORIES)

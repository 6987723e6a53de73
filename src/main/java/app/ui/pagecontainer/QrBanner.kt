/*
 * Wraps a PageContainer as a QR_BANNER item that holds only the container and no callbacks.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class QrBanner(val container: PageContainer) :
    PageContainerItem(container, PageContainerItemKind.QR_BANNER)

package items

import app.ui.pagecontainer.PageContainerItem
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

/** A row that shows nothing: the page's header when there is no forecast. */
object EmptyPageContainerItem : PageContainerItem(PageContainer(), PageContainerItemKind.EMPTY)

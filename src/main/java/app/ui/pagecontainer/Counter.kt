/*
 * Wraps a PageContainer as a COUNTER item whose click callback receives this same Counter
 * instance.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class Counter(
    val container: PageContainer,
    val onCounterClick: (Counter) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.COUNTER)

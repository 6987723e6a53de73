@file:JvmName("PageContainerCopy")

package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer

/** The container retargeted to another link (ClickForwarder: the photo banner's photo button), for Java callers. */
fun withQueryLink(container: PageContainer, queryLink: String?): PageContainer = container.copy(queryLink = queryLink)

@file:JvmName("PageContainerCopy")

package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer

/** The container retargeted to another link (ClickForwarder: the photo banner's photo button), for Java callers. */
fun withQueryLink(container: PageContainer, queryLink: String?): PageContainer = container.copy(queryLink = queryLink)

/** Where an element's click (AttachAdditionalDataUseCase's onLongItemClick) leads: the container on the element's link, else as handed. */
fun elementClickTarget(container: PageContainer, element: Any?): PageContainer =
    if (element is com.renneno.ecommerce.data.api.models.PageElement) withQueryLink(container, element.queryLink) else container

/*
 * Holds the blog header's UI model and an optional notify callback as a page row of kind
 * BLOG_HEADER.
 */
package app.ui.pagecontainer

import app.ui.BlogHeaderUiModel
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

/**
 * Outside callers cannot pass a container here, and a null onNotifyClick is accepted.
 */
data class BlogHeaderItem private constructor(
    val container: PageContainer,
    val uiModel: BlogHeaderUiModel,
    val onNotifyClick: (() -> Unit)?,
) : PageContainerItem(container, PageContainerItemKind.BLOG_HEADER) {

    // The blog header always uses an empty page container
    constructor(uiModel: BlogHeaderUiModel, onNotifyClick: (() -> Unit)?) :
        this(PageContainer(), uiModel, onNotifyClick)

    override fun toString(): String =
        "BlogHeader(container=$container, uiModel=$uiModel, onNotifyClick=$onNotifyClick)"
}

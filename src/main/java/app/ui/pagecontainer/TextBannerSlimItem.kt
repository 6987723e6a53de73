package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer

/** A slim text banner row: the page container it shows and what a click on it does. */
data class TextBannerSlimItem(
    val apiModel: PageContainer,
    val onBannerClick: (PageContainer) -> Unit,
)

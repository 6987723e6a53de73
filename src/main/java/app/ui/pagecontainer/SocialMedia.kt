package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

/**
 * The icon callback gets the icon and its position.
 */
data class SocialMedia(
    val container: PageContainer,
    val onIconClick: (SocialMediaIcon, Int) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.SOCIAL_MEDIA)

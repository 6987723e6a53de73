package app.ui.pagecontainer

import app.ui.MultiLambda
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

/**
 * The icon callback is a MultiLambda over the icon and an Int, not a plain function.
 */
data class SocialMedia(
    override val container: PageContainer,
    val onIconClick: MultiLambda<SocialMediaIcon, Int>,
) : PageContainerItem(container, PageContainerItemKind.SOCIAL_MEDIA)

/*
 * A BasketballAction that carries one news item for the handler to open.
 */
package basketball

import com.renneno.ecommerce.data.api.models.BasketballNews

data class OpenArticle(
    val news: BasketballNews,
) : BasketballAction

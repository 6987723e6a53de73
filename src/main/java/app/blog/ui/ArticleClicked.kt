/*
 * Wraps one `BlogPost` as a `BlogEvent`, with value equality from the data class.
 */
package app.blog.ui

import com.renneno.ecommerce.data.api.models.BlogPost

data class ArticleClicked(
    val post: BlogPost,
) : BlogEvent

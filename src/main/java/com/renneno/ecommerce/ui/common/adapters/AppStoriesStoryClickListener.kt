/*
 * Click handler for story page elements that ignores every click, so invoking it has no effect.
 */
package com.renneno.ecommerce.ui.common.adapters

import com.renneno.ecommerce.data.api.models.PageElement

object AppStoriesStoryClickListener : Function1<PageElement, Unit> {
    override fun invoke(item: PageElement) {}
}

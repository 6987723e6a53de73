/*
 * Creates a new AppStoriesAdapter each time this shared function runs.
 */
package com.renneno.ecommerce.ui.common.viewholders

import com.renneno.ecommerce.ui.common.adapters.AppStoriesAdapter

object AppStoriesAdapterFactory : () -> AppStoriesAdapter {
    override fun invoke() = AppStoriesAdapter()
}

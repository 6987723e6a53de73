/*
 * Creates a new RecommendationAdapter each time this shared function runs.
 */
package com.renneno.ecommerce.ui.common.viewholders

import h7.RecommendationAdapter

object RecommendationAdapterFactory : () -> RecommendationAdapter {
    override fun invoke() = RecommendationAdapter()
}

package com.renneno.ecommerce.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renneno.ecommerce.databinding.ItemTaxonomyCarouselLargeBinding

/**
 * Inflates the large taxonomy carousel binding, attaching it to the parent only when
 * attachToParent is true.
 */
object ProductCarouselInflater {
    operator fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemTaxonomyCarouselLargeBinding =
        ItemTaxonomyCarouselLargeBinding.inflate(
            layoutInflater,
            parent,
            attachToParent
        )
}

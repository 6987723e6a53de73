/*
 * Inflates the large taxonomy carousel layout through ItemTaxonomyCarouselLargeBinding and returns
 * it as ContainerItemBindingBase, callable as ProductCarouselInflater(inflater, parent,
 * attachToParent).
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ContainerItemBindingBase
import databinding.ItemTaxonomyCarouselLargeBinding

object ProductCarouselInflater {
    operator fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ContainerItemBindingBase =
        ItemTaxonomyCarouselLargeBinding.inflate(
            layoutInflater,
            parent,
            attachToParent
        )
}

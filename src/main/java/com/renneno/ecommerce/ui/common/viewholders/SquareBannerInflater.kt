/*
 * Inflates the square banner item layout through ItemPageContainerSquareBannerBinding and returns
 * it as PageInfoBinding, callable as SquareBannerInflater(inflater, parent, attachToParent).
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.PageInfoBinding
import databinding.ItemPageContainerSquareBannerBinding

object SquareBannerInflater {
    operator fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): PageInfoBinding =
        ItemPageContainerSquareBannerBinding.inflate(
            layoutInflater,
            parent,
            attachToParent
        )
}

/*
 * Inflates the medium photo banner item layout through ItemPageContainerPhotoBannerMediumBinding
 * and returns it as PhotoBannerMediumBinding, callable as PhotoBannerMediumInflater(inflater,
 * parent, attachToParent).
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.PhotoBannerMediumBinding
import databinding.ItemPageContainerPhotoBannerMediumBinding

object PhotoBannerMediumInflater {
    operator fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): PhotoBannerMediumBinding =
        ItemPageContainerPhotoBannerMediumBinding.inflate(
            layoutInflater,
            parent,
            attachToParent
        )
}

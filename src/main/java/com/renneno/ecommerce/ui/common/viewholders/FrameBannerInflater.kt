/*
 * Inflates the frame banner item layout through ItemPageContainerFrameBannerBinding and hands it
 * back as FrameBannerBinding, callable as FrameBannerInflater(inflater, parent, attachToParent).
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FrameBannerBinding
import databinding.ItemPageContainerFrameBannerBinding

object FrameBannerInflater {
    operator fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FrameBannerBinding =
        ItemPageContainerFrameBannerBinding.inflate(
            layoutInflater,
            parent,
            attachToParent
        )
}

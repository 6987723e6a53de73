package com.renneno.ecommerce.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renneno.ecommerce.databinding.ItemPageContainerGraphicTileSmallBinding

/**
 * Inflates the small graphic tile binding, attaching it to the parent only when attachToParent is
 * true.
 */
object GraphicTileSmallInflater {

    operator fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemPageContainerGraphicTileSmallBinding =
        ItemPageContainerGraphicTileSmallBinding.inflate(
            layoutInflater,
            parent,
            attachToParent
        )
}

/*
 * Inflates the small graphic tile item layout through ItemPageContainerGraphicTileSmallBinding and
 * returns it as PageContainerItemBinding2, callable as GraphicTileSmallInflater(inflater, parent,
 * attachToParent).
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.PageContainerItemBinding2
import databinding.ItemPageContainerGraphicTileSmallBinding

object GraphicTileSmallInflater {

    operator fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): PageContainerItemBinding2 =
        ItemPageContainerGraphicTileSmallBinding.inflate(
            layoutInflater,
            parent,
            attachToParent
        )
}

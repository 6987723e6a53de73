/*
 * Vertical layout manager over an OptionCardAdapter that changes the placement of one child only:
 * the one at the last adapter position whose item is a footer. Every other child keeps its default
 * placement and unchanged bounds.
 */
package com.renneno.ecommerce.ui.modules.account

import adapters.OptionCardAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Si el último elemento es el pie y queda por encima del fondo, se desplaza hasta el fondo
class OptionCardFooterLinearLayoutManager(
    context: Context,
    private val adapter: OptionCardAdapter,
) : LinearLayoutManager(context, VERTICAL, false) {

    override fun layoutDecoratedWithMargins(
        child: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        val layoutParams = child.layoutParams as RecyclerView.LayoutParams

        // Positions beyond the adapter's item list take the default path, which also keeps the
        // index lookup below in range.
        if (layoutParams.absoluteAdapterPosition >= adapter.items.size) {
            super.layoutDecoratedWithMargins(
                child,
                left,
                top,
                right,
                bottom,
            )
            return
        }

        // Any position before the last one, counted by itemCount, is laid out normally.
        if (layoutParams.absoluteAdapterPosition < itemCount - 1) {
            super.layoutDecoratedWithMargins(
                child,
                left,
                top,
                right,
                bottom,
            )
            return
        }

        val bottomPadding = paddingBottom
        // Bottom edge of the usable area, inside the bottom padding.
        val footerTop = height - bottomPadding

        val item = adapter.items[layoutParams.absoluteAdapterPosition]
        if (item.type == OptionCardItemType.FOOTER_ITEM && bottom < footerTop) {
            // For example, with height 1000, padding 40 and bottom 700, footerTop is 960 and
            // offset is 260, so the footer ends at 960.
            val offset = footerTop - bottom
            super.layoutDecoratedWithMargins(
                child,
                left,
                top + offset,
                right,
                bottom + offset,
            )
        } else {
            // A footer that already reaches or passes footerTop, or a last item of another type,
            // stays where it was measured.
            super.layoutDecoratedWithMargins(
                child,
                left,
                top,
                right,
                bottom,
            )
        }
    }
}

/*
 * Draws the graphics layers of the animator's items at their offsets, then calls scope.b() once.
 * On attach, the node stores itself in animator.j. On detach, it calls animator.e(), resets b to
 * null and resets c to -1. Equality and hash use only the animator, so two nodes that hold the
 * same animator compare equal.
 */
package app.lazylist

import androidx.compose.foundation.lazy.layout.c_2
import androidx.compose.foundation.lazy.layout.e_2
import androidx.compose.ui.node.i_2
import app.graphics.LayerDrawing
import app.modifier.BaseModifierNode
import app.node.DrawingNode
import app.transform.DrawTransform

class DisplayingDisappearingItemsNode : BaseModifierNode(), DrawingNode {
    lateinit var animator: e_2

    override fun onAttach() {
        animator.j = this
    }

    override fun onDetach() {
        val animator = this.animator
        animator.e()
        animator.b = null
        animator.c = -1
    }

    override fun draw(scope: i_2) {
        val drawScope = scope.d
        val items = animator.i
        val size = items.size
        for (index in 0 until size) {
            val item = items[index] as c_2
            val layer = item.n
            // Items with a null n draw nothing.
            if (layer != null) {
                val offset = item.m
                val topLeft = layer.t
                // both values pack x in the high and y in the low 32 bits
                val x = (offset shr 32).toInt().toFloat() - (topLeft shr 32).toInt()
                // Example: an offset x of 100 and a layer top-left x of 20 give a shift of 80, so
                // the layer's own origin lands on the item offset.
                val y = (offset and 0xffffffffL).toInt().toFloat() - (topLeft and 0xffffffffL).toInt()
                (drawScope.drawContext.transform as DrawTransform).translate(x, y)
                // The finally block undoes the shift even if drawing throws, so later items and
                // content are not drawn displaced.
                try {
                    LayerDrawing.drawLayer(scope, layer)
                } finally {
                    (drawScope.drawContext.transform as DrawTransform).translate(-x, -y)
                }
            }
        }
        scope.b()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisplayingDisappearingItemsNode) {
            return false
        }
        if (animator != other.animator) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsNode(animator=" + animator + ")"
    }
}

/*
 * Describes a ContextMenuNode through a handler and three functions. create builds a fresh node
 * from them, and update moves an existing node onto this element's handler and functions. When
 * moving a node, update unlinks the node's old handler and links the new one with a state matching
 * the node's current attachment. equals compares all four values by reference, and hashCode
 * combines the same four.
 */
package app.textmenu

import androidx.compose.foundation.text.contextmenu.modifier.ToolbarHandlerState
import androidx.compose.foundation.text.contextmenu.modifier.c_2
import modifier.NodeElement
import nodes.BaseNode

internal class ContextMenuElement(
    val handler: c_2,
    val block: Function1<*, *>,
    val onShow: Function1<*, *>?,
    val onHide: Function1<Any?, Any?>
) : NodeElement() {
    override fun create(): BaseNode = ContextMenuNode(handler, block, onShow, onHide)

    override fun update(c: BaseNode) {
        val contextMenuNode = c as ContextMenuNode

        // The old handler's back reference is cleared first so that a replaced handler no longer
        // points at this node.
        contextMenuNode.handler.a = null
        contextMenuNode.handler = handler.apply {
            a = contextMenuNode
            // The state copies the node's current attachment, matching what ContextMenuNode sets
            // in onAttach and onDetach.
            b = if (contextMenuNode.isAttached) {
                ToolbarHandlerState.Attached
            } else {
                ToolbarHandlerState.Detached
            }
        }
        contextMenuNode.block = block
        contextMenuNode.onShow = onShow
        contextMenuNode.onHide = onHide
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ContextMenuElement) return false

        // Reference comparison means a new function instance makes elements unequal even when its
        // code is the same.
        return handler === other.handler
                && block === other.block
                && onShow === other.onShow
                && onHide === other.onHide
    }

    override fun hashCode(): Int {
        var result = handler.hashCode()
        result = 31 * result + block.hashCode()
        // A null onShow adds 0 to the hash, which is consistent with equals treating two null
        // values as equal.
        result = 31 * result + (onShow?.hashCode() ?: 0)
        result = 31 * result + onHide.hashCode()
        return result
    }
}

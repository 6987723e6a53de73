/*
 * Keeps its handler pointing at itself while attached and clears that link on detach. Anchor
 * bounds come from applying onHide to the given coordinates, and the last non-null result is
 * cached. Toolbar content is read from a state built from NodeStateLambda(5, this).
 */
package app.textmenu

import androidx.compose.foundation.text.contextmenu.modifier.ToolbarHandlerState
import androidx.compose.foundation.text.contextmenu.modifier.c_2
import bounds.LayoutCoordinatesNode
import content.ToolbarContent
import derived.NodeStateLambda
import jobs.RunningJob
import layout.ProductInfo
import modifier.AttachableNode
import modifier.CompositeNode
import state.ZeroIndexSpec
import toolbar.ContextMenuOwner

class ContextMenuNode(
    var handler: c_2,
    var block: Function1<*, *>,
    var onShow: Function1<*, *>?,
    var onHide: Function1<Any?, Any?>
) : CompositeNode(), AttachableNode, ContextMenuOwner {
    var scope: RunningJob? = null
    val owner: ZeroIndexSpec = androidx.compose.runtime.g_2.c(NodeStateLambda(5, this))
    /**
     * Starts as EMPTY and is returned while detached or whenever onHide yields null.
     */
    var cachedResult: LayoutCoordinatesNode = LayoutCoordinatesNode.EMPTY

    override fun anchorBounds(coordinates: ProductInfo): LayoutCoordinatesNode {
        if (!isAttached) return cachedResult

        // Example: a non-null result replaces the cache and is returned, so a later null result
        // returns that same earlier value.
        return (onHide(coordinates) as LayoutCoordinatesNode?)?.also { cachedResult = it } ?: cachedResult
    }

    /**
     * The position is taken from anchorBounds, so it follows the same caching and detached rules.
     */
    override fun anchorPosition(coordinates: ProductInfo): Long = anchorBounds(coordinates).packedPosition()

    override fun onAttach() {
        handler.b = ToolbarHandlerState.Attached
        handler.a = this
    }

    override fun onDetach() {
        handler.b = ToolbarHandlerState.Detached
        handler.a = null
    }

    /**
     * The cast fails if the state's value is not ToolbarContent.
     */
    override fun toolbarContent(): ToolbarContent = owner.getValue() as ToolbarContent
}

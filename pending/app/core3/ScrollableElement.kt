/*
 * Describes a vertically oriented scrollable node of type `h_2`, creating it and later refreshing
 * it from five constructor values. `create` builds the node with the shared `canDrag` dispatcher
 * and copies the values onto it. `update` copies them again and asks the node to force an update
 * only when the state or orientation changed. `equals` and `hashCode` both use the same five
 * values.
 */
package app.core3

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.h_2

import app.listener.ModelAdapter
import hashing.HashUtils
import app.nav.reviews.LambdaDispatcher
import theme.AppColorScheme

class ScrollableElement(
    @JvmField val state: CouponMapper,
    @JvmField val enabled: Boolean,
    @JvmField val reverseDirection: Boolean,
    @JvmField val flingBehavior: AppColorScheme,
    @JvmField val interactionSource: AppColorScheme
) : ModelAdapter<h_2>() {
    override fun create(): h_2 {
        val orientation = Orientation.Vertical
        // Orientation is always `Vertical`, so the constructor and the fields set below never
        // receive another orientation.
        val node = h_2(canDrag, enabled, null, orientation)
        node.a1 = state
        node.b1 = orientation
        node.c1 = reverseDirection
        node.d1 = flingBehavior
        node.e1 = interactionSource
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as ScrollableElement
        return state == other.state &&
            enabled == other.enabled &&
            reverseDirection == other.reverseDirection &&
            flingBehavior == other.flingBehavior &&
            interactionSource == other.interactionSource
    }

    override fun hashCode(): Int {
        // `Orientation.Vertical` and the constant `false` mixed in here are the same for every
        // instance. Only the five properties tell hashes apart, which keeps `hashCode` consistent
        // with `equals`.
        val stateHash = state.hashCode() * 31
        val flagsHash = HashUtils.combineBoolean(
            HashUtils.combineBoolean((Orientation.Vertical.hashCode() + stateHash) * 31, 961, enabled),
            31,
            reverseDirection
        )
        val flingHash = (flingBehavior.hashCode() + flagsHash) * 31
        val sourceHash = (interactionSource.hashCode() + flingHash) * 31
        return false.hashCode() + sourceHash
    }

    override fun update(node: h_2) {
        val orientation = Orientation.Vertical
        var forceUpdate: Boolean
        // Only a change of state or orientation sets `forceUpdate`. `flingBehavior`,
        // `interactionSource` and `reverseDirection` are reassigned without forcing.
        if (node.a1 != state) {
            node.a1 = state
            forceUpdate = true
        } else {
            forceUpdate = false
        }
        if (node.b1 != orientation) {
            node.b1 = orientation
            forceUpdate = true
        }
        node.d1 = flingBehavior
        node.e1 = interactionSource
        node.c1 = reverseDirection
        node.j1(canDrag, enabled, null, orientation, forceUpdate)
    }

    companion object {
        /**
         * One dispatcher instance is shared by every element, so each node receives the very same
         * `canDrag` object.
         */
        @JvmField
        val canDrag = LambdaDispatcher(29)
    }
}

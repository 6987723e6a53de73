/*
 * Renders a dropdown menu anchor and tracks its geometry, and also offers a padding constant and a
 * key-matching check. DropdownMenu takes a composer and a changed bitmask. When its guard passes,
 * it reads the configuration, view and density and keeps the bounds, anchor, width, height, focus,
 * menu-type and toggled objects across calls in the composer's slots. It bundles most of these
 * objects with expanded and onDismissRequest into a scope that it hands to content. A positioning
 * callback on the wrapping box and, while expanded, a reposition callback share the same anchor
 * and size objects, and each pass ends by registering a restart lambda with the same arguments.
 */
package app.ui.layout

import android.content.res.Configuration
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.node.d_2
import pl.com.renneno.ecommerce.R

object DropdownMenuHelper {

    /* --- LAYOUT VALUES --- */
    @JvmField
    val DefaultPadding = 16.0f

    /**
     * Returns true when the key taken from event matches any of three z6.a_2 constants, tested in
     * order with short-circuit; any other key gives false.
     */
    @JvmStatic
    fun isMenuNavigationKey(event: KeyEvent): Boolean {
        val key = z6.c_2.b(event)
        return z6.a_2.a(key, z6.a_2.h) ||
                z6.a_2.a(key, z6.a_2.t) ||
                z6.a_2.a(key, z6.a_2.G)
    }

    @JvmStatic
    fun DropdownMenu(
        expanded: Boolean,
        onDismissRequest: Function1<Boolean, Unit>,
        modifier: g6.o_2,
        content: androidx.compose.runtime.internal.a_2,
        composer: r5.n_2,
        changed: Int,
    ) {
        composer.Z(1597265892)
        // 0x180 marks the modifier argument as defaulted.
        val dirty = changed or (if (composer.g(expanded)) 4 else 2) or 0x180
        val appliedModifier: g6.o_2
        // The body runs only when this check passes on bit 0 and on whether the masked bits differ
        // from 0x492 (1170). With dirty 0x184 the mask gives 0x80, so the second argument is true.
        // When the check fails, composer.R() runs and the caller's modifier is kept for the
        // restart lambda.
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            val configuration = composer.j(androidx.compose.ui.platform.h_2.a) as Configuration
            val view = composer.j(androidx.compose.ui.platform.h_2.f) as View
            val viewChanged = composer.f(configuration) or composer.f(view)
            var cachedBounds = composer.L()
            val empty = r5.k_2.a
            // The bounds object is built from the view on the first pass, while the slot still
            // holds the r5.k_2.a sentinel, and again whenever composer.f returns true for the
            // configuration or the view.
            if (viewChanged || cachedBounds === empty) {
                cachedBounds = k7_2(view)
                composer.i0(cachedBounds)
            }
            val currentValue = cachedBounds as k7_2

            val density = composer.j(androidx.compose.ui.platform.n_2.h) as d8.c_2
            // position feeds both the positioning and the reposition callbacks and is part of
            // their rebuild checks.
            val position = density.k0(f3_2.a)

            var cachedAnchor = composer.L()
            // The anchor, width, height, focus, menu-type and toggled objects are created only
            // when their slot holds the sentinel, so each survives later passes and the same
            // instance is shared by the scope and the callbacks.
            if (cachedAnchor === empty) {
                cachedAnchor = androidx.compose.runtime.g_2.i(null)
                composer.i0(cachedAnchor)
            }
            val anchorState = cachedAnchor as r5.p0_2

            var cachedWidth = composer.L()
            if (cachedWidth === empty) {
                // Width and height start at 0; both go to the scope and the positioning callback,
                // and height also goes to the reposition callback.
                cachedWidth = androidx.compose.runtime.g_2.f(0)
                composer.i0(cachedWidth)
            }
            val widthState = cachedWidth as r5.p1_2

            var cachedHeight = composer.L()
            if (cachedHeight === empty) {
                cachedHeight = androidx.compose.runtime.g_2.f(0)
                composer.i0(cachedHeight)
            }
            val heightState = cachedHeight as r5.p1_2

            var cachedFocus = composer.L()
            if (cachedFocus === empty) {
                cachedFocus = l6.n_2()
                composer.i0(cachedFocus)
            }
            val focusRequester = cachedFocus as l6.n_2

            val keyboardController = composer.j(androidx.compose.ui.platform.n_2.p) as i7.i1_2

            // The three descriptions are looked up on every pass rather than cached, and they are
            // passed into the scope.
            val expandedDescription = p5.f0_2.l(R.string.m3c_dropdown_menu_expanded, composer)
            val collapsedDescription = p5.f0_2.l(R.string.m3c_dropdown_menu_collapsed, composer)
            val toggleDescription = p5.f0_2.l(R.string.m3c_dropdown_menu_toggle, composer)

            var cachedType = composer.L()
            if (cachedType === empty) {
                cachedType = androidx.compose.runtime.g_2.i(l2_2("PrimaryNotEditable"))
                composer.i0(cachedType)
            }
            val menuTypeState = cachedType as r5.p0_2

            var cachedToggled = composer.L()
            if (cachedToggled === empty) {
                cachedToggled = androidx.compose.runtime.g_2.i(false)
                composer.i0(cachedToggled)
            }
            val toggledState = cachedToggled as r5.p0_2

            // expandedBits is 4 when composer.g(expanded) returned true and changed set no bits in
            // 0xe; that value makes both scopeInvalid and expandedChanged true.
            val expandedBits = dirty and 0xe
            // The scope captures expanded and onDismissRequest, so it is rebuilt when expanded
            // changes or bounds, density or onDismissRequest differ.
            val scopeInvalid = (expandedBits == 4) or composer.f(currentValue) or composer.f(density) or
                composer.f(onDismissRequest)
            var cachedScope = composer.L()
            if (scopeInvalid || cachedScope === empty) {
                val menuScope = r2_2(
                    focusRequester, expanded, toggledState, expandedDescription, collapsedDescription,
                    toggleDescription, keyboardController, menuTypeState, onDismissRequest, widthState, heightState
                )
                composer.i0(menuScope)
                cachedScope = menuScope
            }
            val scope = cachedScope as r2_2

            // This check uses composer.h on the bounds and composer.d on the position, unlike the
            // composer.f checks above.
            val positionChanged = composer.h(currentValue) or composer.d(position)
            var cachedPositioned = composer.L()
            if (positionChanged || cachedPositioned === empty) {
                val callback = a1_2(currentValue, position, anchorState, widthState, heightState)
                composer.i0(callback)
                cachedPositioned = callback
            }
            val onPositioned = cachedPositioned as Function1<*, *>

            val companion = g6.l_2.b
            val boxModifier = f7.r_2.l(companion, onPositioned)
            val measurePolicy = t4.o_2.d(g6.c_2.d, false)
            val hashCode = composer.T.hashCode()
            val locals = composer.l()
            val materialized = androidx.compose.ui.b_2.c(boxModifier, composer)
            val constructor = d_2.b
            // Opens the box node: composer.k builds it from the constructor when composer.S is
            // true, and otherwise composer.l0 runs. The measure policy, locals, key hash and
            // modifier are then applied before content runs inside it with the scope and 48.
            composer.b0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.l0()
            }
            r5.i_2.x(measurePolicy, d_2.f, composer)
            r5.i_2.x(locals, d_2.e, composer)
            val setHash = d_2.g
            // The hash is written only when composer.S is true or the slot value differs from
            // hashCode, so an unchanged hash causes no write.
            if (composer.S || composer.L() != hashCode) {
                am.g_2.x(hashCode, composer, hashCode, setHash)
            }
            r5.i_2.x(materialized, d_2.d, composer)
            content.e(scope, composer, 48)
            composer.p(true)

            // Both branches open and close a group under different keys, so the slot layout
            // depends on expanded. Only the expanded branch builds the reposition callback from
            // position, 0, the bounds, the anchor and the height, and hands it to s4_2.h.
            if (expanded) {
                composer.X(209894723)
                val repositionChanged = composer.h(currentValue) or composer.d(position)
                var cachedReposition = composer.L()
                if (repositionChanged || cachedReposition === empty) {
                    cachedReposition = p2_2(position, 0, currentValue, anchorState, heightState)
                    composer.i0(cachedReposition)
                }
                s4_2.h(cachedReposition as Function0<*>, composer, 0)
                composer.p(false)
            } else {
                composer.X(210228190)
                composer.p(false)
            }

            val expandedChanged = expandedBits == 4
            var cachedEffect = composer.L()
            // The effect built from expanded and focusRequester is rebuilt only when expandedBits
            // is 4, but it is handed to r5.i_2.i on every pass.
            if (expandedChanged || cachedEffect === empty) {
                cachedEffect = c5.i0_2(expanded, focusRequester, 3)
                composer.i0(cachedEffect)
            }
            r5.i_2.i(cachedEffect as Function0<*>, composer)

            val dismissChanged = composer.f(onDismissRequest)
            var cachedBack = composer.L()
            if (dismissChanged || cachedBack === empty) {
                // This is re-created when a later call passes a different onDismissRequest.
                cachedBack = mn.t_2(26, onDismissRequest)
                composer.i0(cachedBack)
            }
            // expandedBits, the dismiss callback and expanded go together to p5.f0_2.a.
            p5.f0_2.a(expandedBits, cachedBack as Function0<*>, composer, expanded)
            appliedModifier = companion
        } else {
            composer.R()
            appliedModifier = modifier
        }
        // When composer.r() returns a scope, its d field gets a lambda over the same expanded,
        // onDismissRequest, content and changed. The modifier it captures is g6.l_2.b after a full
        // pass and the caller's modifier after a skip.
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = am.b3_2(expanded, onDismissRequest, appliedModifier, content, changed, 11)
        }
    }
}

package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

import androidx.compose.runtime.g_2
import androidx.compose.ui.unit.LayoutDirection

import m6.e_2

import n6.n_2

import p6.d_2

import r5.c1_2

import s6.c_2

class DrawablePainter(
    val drawable: Drawable,
) : c_2(), c1_2 {

    /** Counter bumped on every invalidation of [drawable]; reading it while drawing triggers a redraw. */
    val alphaState = g_2.i(0)

    /** The intrinsic size of [drawable]. */
    val sizeState = g_2.i(drawable.sizeOrEmpty())

    /**
     * Kept in a field because a Drawable holds its callback only through a weak reference.
     */
    private val callback: Drawable.Callback by lazy { PainterDrawableCallback(0, this) }

    init {
        // Bounds are set once from the intrinsic size; later changes arrive through the `callback`.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun a(alpha: Float): Boolean {
        // Compose alpha in 0..1 maps to drawable alpha, clamped to 0..255.
        drawable.alpha = p70.k_2.c(l70.c_2.b(alpha * 255), 0, 255)
        return true
    }

    override fun b() {
        c()
    }

    /**
     * Reverses d(): it stops the drawable, hides it, then detaches the callback so no more
     * invalidations reach this painter.
     */
    override fun c() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun d() {
        // The callback is attached before setVisible(true, true), so invalidations from the
        // restart reach the painter.
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun e(colorFilter: n_2?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: LayoutDirection) {
        drawable.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
    }

    override fun h(): Long = sizeState.value.a

    override fun i(d: d_2) {
        d.b0().v().run {
            // Read `alphaState` so we are subscribed to changes.
            alphaState.value

            // p() sits in finally, so it runs even if drawing throws.
            try {
                e()

                if (Build.VERSION.SDK_INT in 28..30 && drawable is AnimatedImageDrawable) {
                    // On SDK 28-30 an `AnimatedImageDrawable` is scaled through the canvas
                    // instead of being resized through its bounds.
                    a(
                        e_2.f(d.e()) / e_2.f(this@DrawablePainter.h()),
                        e_2.c(d.e()) / e_2.c(this@DrawablePainter.h()),
                    )
                } else {
                    // Update the bounds of the drawable.
                    drawable.setBounds(0, 0, l70.c_2.b(e_2.f(d.e())), l70.c_2.b(e_2.c(d.e())))
                }

                // Draw the drawable.
                drawable.draw(n6.d_2.a(this))
            } finally {
                p()
            }
        }
    }
}

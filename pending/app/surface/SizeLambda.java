/*
 * Measure-and-place policy for a single child, invoked with a layout scope, a measurable and the
 * incoming SizeConstraints. It rejects a negative width or height, then measures the child with
 * width passed twice and height passed twice. Next it works out centering offsets from how far the
 * measured size overflows the incoming constraints. It reports the child's measured size as the
 * layout size and hands placement to a ContentLambda that carries the offsets and the stored
 * configuration.
 */
package app.surface;

import lambdas.AppColorScheme;

import layout.ComponentUtils;
import layout.DisableNotifications;
import layout.Placeable;
import layout.ViewfinderConfig;

import runtime.MutableState;

import ui.ViewfinderLayout;

import unit.ConstraintBuilder;
import unit.Requirements;
import unit.SizeConstraints;

import viewfinder.TransformInfo;

public final class SizeLambda implements AppColorScheme {

    public final int width;
    public final int height;

    public final TransformInfo mode;
    public final int flags;

    public final ViewfinderConfig state;
    public final ViewfinderLayout painter;

    public final MutableState layout;

    public SizeLambda(int x, int y, TransformInfo state0, int state, ViewfinderConfig state2, ViewfinderLayout state3, MutableState state4) {
        this.width = x;
        this.height = y;

        this.mode = state0;
        this.flags = state;

        this.state = state2;
        this.painter = state3;

        this.layout = state4;
    }

    @Override
    public final Object invoke(Object target, Object constPool, Object mode) {
        // Negative sizes go to Requirements.fail before they can reach ConstraintBuilder.create.
        if (this.width < 0 || this.height < 0) {
            Requirements.fail("width and height must be >= 0");
        }
        Placeable method = ((ComponentUtils) constPool).measure(ConstraintBuilder.create(this.width, this.width, this.height, this.height));

        // Half of the overflow beyond the incoming constraints, never below zero.
        int offsetX = SizeConstraints.getWidth(((SizeConstraints) mode).packedValue);
        // Example: with a constraint width of 100, a measured width of 140 gives 20, while a
        // measured width of 80 gives -10, which is clamped to 0.
        int index = (method.width - offsetX) / 2;
        if (index > 0) {
            offsetX = index;
        } else {
            offsetX = 0;
        }

        index = SizeConstraints.getHeight(((SizeConstraints) mode).packedValue);
        int offsetY = (method.height - index) / 2;
        // The same clamp as for x; integer division truncates, so an overflow of 5 gives an offset
        // of 2.
        if (offsetY <= 0) {
            offsetY = 0;
        }

        ContentLambda intLayout = new ContentLambda(method, offsetX, offsetY, (SizeConstraints) mode, this.width, this.height, this.mode, this.flags, this.state, this.painter, this.layout);

        int width = method.width;
        int height = method.height;
        // The layout reports the child's measured size, not the constraint size, and defers
        // positioning to ContentLambda.
        return DisableNotifications.layout((DisableNotifications) target, width, height, intLayout);
    }
}

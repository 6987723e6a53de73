/*
 * Placement step that SizeLambda creates after measuring a child. When invoked with a
 * PlacementScope, it builds a new AccountViewModel from the stored constraints, size, transform,
 * config, layout and state. It then places the already-measured Placeable at the stored offset,
 * passing that object along.
 */
package app.surface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layout.Placeable;
import layout.PlacementScope;
import layout.ViewfinderConfig;

import runtime.MutableState;

import ui.ViewfinderLayout;

import unit.SizeConstraints;

import viewfinder.TransformInfo;

public final class ContentLambda implements Function1 {

    /**
     * Child already measured by SizeLambda; it is placed here and never re-measured.
     */
    public final Placeable rootState;
    /**
     * Offsets from SizeLambda: half of how far the measured size exceeds the incoming constraints,
     * clamped at zero.
     */
    public final int x;
    public final int y;
    public final SizeConstraints shapeState;

    public final int width;
    public final int height;

    public final TransformInfo mode;
    public final int flags;

    public final ViewfinderConfig content;
    public final ViewfinderLayout painter;

    public final MutableState layout;

    public ContentLambda(Placeable rootState, int x, int y, SizeConstraints shapeState, int width, int height, TransformInfo state0, int state, ViewfinderConfig state2, ViewfinderLayout state3, MutableState state4) {
        this.rootState = rootState;
        this.x = x;
        this.y = y;
        this.shapeState = shapeState;

        this.width = width;
        this.height = height;

        this.mode = state0;
        this.flags = state;

        this.content = state2;
        this.painter = state3;

        this.layout = state4;
    }

    @Override
    public final Object invoke(Object target) {
        // A new AccountViewModel is built on every invocation, so each placement pass sees the
        // current values of the shared MutableState.
        AccountViewModel mode = new AccountViewModel(this.shapeState, this.width, this.height, this.mode, this.flags, this.content, this.painter, this.layout);
        int constPool = this.y;
        int methods = this.x;
        // x is passed as the horizontal position and y as the vertical one, by way of the locals
        // methods and constPool.
        PlacementScope.place((PlacementScope)target, this.rootState, methods, constPool, mode, 4);
        return Unit.INSTANCE;
    }
}

/*
 * Adapts two composable calls to a Function2 that receives a Composer and an Integer. Kind 0
 * forwards a viewfinder surface setup to CredentialMapper.ViewfinderSurfaceContent. Kind 1
 * forwards a player state, modifier and content to StatefulLayout.showLayout. The two kinds use
 * the shared fields differently. In kind 0, left and top are plain arguments and flags feeds
 * updateChangedFlags. In kind 1, top feeds updateChangedFlags and flags goes through raw as the
 * last argument. The Integer passed to invoke is unboxed and ignored, and the result is always
 * Unit.INSTANCE.
 */
package app.surface;

import androidx.camera.viewfinder.core.ImplementationMode;

import app.lottie.ExoPlayerState;

import app.ui5.StatefulLayout;

import app.util.CredentialMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ViewfinderConfig;

import runtime.Composer;
import runtime.ComposerUtils;

import ui.Modifier;

import viewfinder.TransformInfo;

public final class DispatchLambda implements Function2 {
    // Selects which composable is called; set by the constructor.
    public final int kind;
    /**
     * Untyped slots: kind 0 stores TransformInfo, ImplementationMode and Function1 here, and kind
     * 1 stores ExoPlayerState, ViewfinderConfig and Function2.
     */
    public final Object target;
    public final Object mode;
    public final Object content;
    /**
     * Kind 0 passes left and top first to ViewfinderSurfaceContent; kind 1 passes left as its
     * third argument and turns top into the changed flags.
     */
    public final int left;
    public final int top;
    public final int flags;

    public final Modifier renderer;

    public DispatchLambda(int left, int top, TransformInfo target, ImplementationMode mode, Modifier renderer, Function1 content, int flags) {
        this.kind = 0;
        this.left = left;
        this.top = top;
        this.target = target;
        this.mode = mode;
        this.renderer = renderer;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Kind 1: top and flags swap roles relative to kind 0 when invoke runs.
     */
    public DispatchLambda(ExoPlayerState target, Modifier renderer, int left, ViewfinderConfig mode, Function2 content, int top, int flags) {
        this.kind = 1;
        this.target = target;
        this.renderer = renderer;
        this.left = left;
        this.mode = mode;
        this.content = content;
        this.top = top;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                Composer composer1 = (Composer) arg1;
                ((Integer)arg2).intValue();
                int size = this.flags;
                // Bit 0 is set before the update, e.g. flags 4 become 5.
                int period = ComposerUtils.updateChangedFlags(size | 1);
                int absShiftLeft = this.left;
                int absShiftRight = this.top;

                TransformInfo size2 = (TransformInfo) this.target;
                Modifier bytecode = (Modifier) this.renderer;
                Function1 opcode = (Function1) this.content;
                ImplementationMode content = (ImplementationMode) this.mode;
                CredentialMapper.ViewfinderSurfaceContent(absShiftLeft, absShiftRight, size2, content, bytecode, opcode, composer1, period);
                return Unit.INSTANCE;
        }

        // Every kind other than 0 falls through to this path; only kind 1 is built with the types
        // cast here.
        Composer composer2 = (Composer) arg1;
        ((Integer) arg2).intValue();
        int size = this.top;
        int period = ComposerUtils.updateChangedFlags(size | 1);

        ExoPlayerState value = (ExoPlayerState) this.target;
        ViewfinderConfig config = (ViewfinderConfig) this.mode;
        Function2 function = (Function2) this.content;
        StatefulLayout.showLayout(value, this.renderer, this.left, config, function, composer2, period, this.flags);
        return Unit.INSTANCE;
    }
}

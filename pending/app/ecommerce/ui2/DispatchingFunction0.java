/*
 * A no-argument callback over one captured lazyListState object whose result depends on kind.
 * Kinds 0 to 3 pass state.e.a() and state.e.b() to state.j and return Unit. Kinds 4 and 5 return
 * state.e.a() itself, and any other kind returns the n field of state.h().
 */
package app.ecommerce.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingFunction0 implements Function0 {

    public final int kind;
    public final androidx.compose.foundation.lazy.b_2 lazyListState;

    public DispatchingFunction0(androidx.compose.foundation.lazy.b_2 lazyListState, int kind) {
        this.kind = kind;
        this.lazyListState = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                androidx.compose.foundation.lazy.b_2 state = lazyListState;
                // Both values are read from e before j is called, so j receives them as they stood
                // when the callback ran.
                state.j(state.e.a(), state.e.b());
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.lazy.b_2 state = lazyListState;
                state.j(state.e.a(), state.e.b());
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.foundation.lazy.b_2 state = lazyListState;
                state.j(state.e.a(), state.e.b());
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.foundation.lazy.b_2 state = lazyListState;
                state.j(state.e.a(), state.e.b());
                return Unit.INSTANCE;
            }
            case 4: {
                // The value is returned as the callback's result instead of Unit.
                return lazyListState.e.a();
            }
            case 5: {
                return lazyListState.e.a();
            }
            default: {
                return lazyListState.h().n;
            }
        }
    }

}

/*
 * Pairs a callback with a MutableState whose initial value is an InputSourceType built from the
 * int passed to the constructor.
 */
package app.input;

import androidx.compose.runtime.g_2;

import kotlin.jvm.functions.Function1;

import composition.MutableState;

public final class InputSourceState implements InputSourceManager {
    public final Function1 callback;
    public final MutableState state;

    public InputSourceState(int i, Function1 function1) {
        this.callback = function1;
        this.state = g_2.i(new InputSourceType(i));
    }
}

/*
 * Keeps one Compose MutableState, set once at construction, shared with its readers.
 */
package ui.fragment;

import androidx.compose.runtime.MutableState;

public final class StateHolder {
    public final MutableState data;

    public StateHolder(MutableState mutableState) {
        this.data = mutableState;
    }
}

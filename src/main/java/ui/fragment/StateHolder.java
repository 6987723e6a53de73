package ui.fragment;

import state.MutableState;

public final class StateHolder {
    public final MutableState data;

    /**
     * Stores the reference as given, without copying the state object.
     */
    public StateHolder(MutableState mutableState) {
        this.data = mutableState;
    }
}

package app.ui;

import runtime.MutableState;

/**
 * Holds a single mutable state whose initial value is null.
 */
public final class MutableStateHolder {
    public final MutableState state = androidx.compose.runtime.g_2.i(null);
}

/*
 * Holds one snapshot state for a Dp value, starting at null; writing an equal value counts as no
 * change.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.Dp;

public final class MutableStateHolder {
    public final MutableState<Dp> state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}

package app.ui;

import app.cancel.Cancellable;
import app.cancel.DisposableOwner;
import app.compose.runtime.MutableState;
import app.player.ExoPlayerState;

/**
 * Cancels by disposing the current player; the owner argument is not stored, and every kind acts
 * the same.
 */
public final class CancelDisposer implements Cancellable {
    public final int kind;
    public final MutableState state;

    public CancelDisposer(DisposableOwner disposableOwner, MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                {
                    // The state is read when cancel runs, not at construction, so the player held
                    // at that point is disposed. Unlike StateDisposer, the state is not reset, so
                    // the disposed player stays readable.
                    ExoPlayerState exoPlayerState = (ExoPlayerState) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.dispose();
                    }
                    return;
                }
            case 1:
                {
                    ExoPlayerState exoPlayerState = (ExoPlayerState) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.dispose();
                    }
                    return;
                }
            case 2:
                {
                    ExoPlayerState exoPlayerState = (ExoPlayerState) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.dispose();
                    }
                    return;
                }
            case 3:
                {
                    ExoPlayerState exoPlayerState = (ExoPlayerState) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.dispose();
                    }
                    return;
                }
            case 4:
                {
                    ExoPlayerState exoPlayerState = (ExoPlayerState) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.dispose();
                    }
                    return;
                }
            case 5:
                {
                    ExoPlayerState exoPlayerState = (ExoPlayerState) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.dispose();
                    }
                    return;
                }
            case 6:
                {
                    ExoPlayerState exoPlayerState = (ExoPlayerState) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.dispose();
                    }
                    return;
                }
            default:
                {
                    ExoPlayerState exoPlayerState = (ExoPlayerState) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.dispose();
                    }
                    return;
                }
        }
    }
}

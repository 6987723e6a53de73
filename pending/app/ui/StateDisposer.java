/*
 * Frees whatever a MutableState holds and clears it when clear runs. Kind 5 treats the value as a
 * ResourceHandle and closes it; every other kind casts it to ExoPlayerState and releases it
 * through the ExoPlayer type. In every kind the state is set to null afterwards, so a second clear
 * finds null and releases nothing.
 */
package app.ui;

import app.compose.runtime.Disposer;
import app.compose.runtime.MutableState;
import app.player.ExoPlayerState;
import app.resource.ResourceHandle;
import app.ui.holder.ExoPlayer;

public final class StateDisposer implements Disposer {
    /**
     * Selects the branch in clear; only 5 behaves differently, and all other values, including
     * ones above 7, take the player path.
     */
    public final int kind;
    /**
     * Shared with whoever created it; clear both reads and writes it, so its value type must match
     * the kind.
     */
    public final MutableState state;

    public StateDisposer(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                {
                    MutableState state = this.state;
                    // getValue can return null when nothing was stored yet or an earlier clear
                    // already ran; the null check covers both.
                    ExoPlayerState exoPlayerState = (ExoPlayerState) state.getValue();
                    // The value is cast to ExoPlayer before release, so a non-null value of
                    // another ExoPlayerState type would throw ClassCastException.
                    if (exoPlayerState != null) {
                        ((ExoPlayer) exoPlayerState).release();
                    }
                    // Clearing after release keeps readers of the state from getting a released
                    // player and makes a repeated clear do nothing.
                    state.setValue(null);
                    return;
                }
            case 1:
                {
                    MutableState state = this.state;
                    ExoPlayerState exoPlayerState = (ExoPlayerState) state.getValue();
                    if (exoPlayerState != null) {
                        ((ExoPlayer) exoPlayerState).release();
                    }
                    state.setValue(null);
                    return;
                }
            case 2:
                {
                    MutableState state = this.state;
                    ExoPlayerState exoPlayerState = (ExoPlayerState) state.getValue();
                    if (exoPlayerState != null) {
                        ((ExoPlayer) exoPlayerState).release();
                    }
                    state.setValue(null);
                    return;
                }
            case 3:
                {
                    MutableState state = this.state;
                    ExoPlayerState exoPlayerState = (ExoPlayerState) state.getValue();
                    if (exoPlayerState != null) {
                        ((ExoPlayer) exoPlayerState).release();
                    }
                    state.setValue(null);
                    return;
                }
            case 4:
                {
                    MutableState state = this.state;
                    ExoPlayerState exoPlayerState = (ExoPlayerState) state.getValue();
                    if (exoPlayerState != null) {
                        ((ExoPlayer) exoPlayerState).release();
                    }
                    state.setValue(null);
                    return;
                }
            case 5:
                {
                    MutableState state = this.state;
                    // Kind 5 holds a ResourceHandle instead of a player; a value of any other type
                    // throws ClassCastException at this cast.
                    ResourceHandle resourceHandle = (ResourceHandle) state.getValue();
                    if (resourceHandle != null) {
                        resourceHandle.close();
                    }
                    // Same reset as the player kinds, so through this disposer the handle is
                    // closed at most once.
                    state.setValue(null);
                    return;
                }
            case 6:
                {
                    MutableState state = this.state;
                    ExoPlayerState exoPlayerState = (ExoPlayerState) state.getValue();
                    if (exoPlayerState != null) {
                        ((ExoPlayer) exoPlayerState).release();
                    }
                    state.setValue(null);
                    return;
                }
            case 7:
                {
                    MutableState state = this.state;
                    ExoPlayerState exoPlayerState = (ExoPlayerState) state.getValue();
                    if (exoPlayerState != null) {
                        ((ExoPlayer) exoPlayerState).release();
                    }
                    state.setValue(null);
                    return;
                }
            default:
                {
                    MutableState state = this.state;
                    ExoPlayerState exoPlayerState = (ExoPlayerState) state.getValue();
                    if (exoPlayerState != null) {
                        ((ExoPlayer) exoPlayerState).release();
                    }
                    state.setValue(null);
                    return;
                }
        }
    }
}

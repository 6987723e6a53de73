/*
 * Releases a Media3 ExoPlayer held in a MutableState when a lifecycle resume/pause effect pauses
 * or is disposed. Every kind runs the same steps: read the state and, if it holds a player, call
 * release. The state value is not reset, so it still refers to the released player afterwards, and
 * a later pause or dispose calls release on that same instance.
 */
package app.ui;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

public final class CancelDisposer implements LifecyclePauseOrDisposeEffectResult {
    /**
     * Picks a branch in runPauseOrOnDisposeEffect; all branches, default included, do the same
     * work, so any int is accepted.
     */
    public final int kind;
    public final MutableState state;

    /**
     * The scope argument is not stored; only kind and state are kept.
     */
    public CancelDisposer(LifecycleResumePauseEffectScope disposableOwner, MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final void runPauseOrOnDisposeEffect() {
        // Runs on pause as well as on dispose, and a released ExoPlayer cannot be used again, so
        // playback after a later resume needs a new player in the state.
        switch (this.kind) {
            case 0:
                {
                    // Null means no player was stored; the cast expects the Media3 ExoPlayer type
                    // and throws ClassCastException for any other non-null value.
                    ExoPlayer exoPlayerState = (ExoPlayer) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.release();
                    }
                    return;
                }
            case 1:
                {
                    ExoPlayer exoPlayerState = (ExoPlayer) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.release();
                    }
                    return;
                }
            case 2:
                {
                    ExoPlayer exoPlayerState = (ExoPlayer) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.release();
                    }
                    return;
                }
            case 3:
                {
                    ExoPlayer exoPlayerState = (ExoPlayer) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.release();
                    }
                    return;
                }
            case 4:
                {
                    ExoPlayer exoPlayerState = (ExoPlayer) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.release();
                    }
                    return;
                }
            case 5:
                {
                    ExoPlayer exoPlayerState = (ExoPlayer) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.release();
                    }
                    return;
                }
            case 6:
                {
                    ExoPlayer exoPlayerState = (ExoPlayer) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.release();
                    }
                    return;
                }
            default:
                {
                    ExoPlayer exoPlayerState = (ExoPlayer) this.state.getValue();
                    if (exoPlayerState != null) {
                        exoPlayerState.release();
                    }
                    return;
                }
        }
    }
}

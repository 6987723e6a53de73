/*
 * Reacts to player state changes. When the reported state is 4, it rewinds the current item to
 * position 0, stops the player and runs the stored callback. Every other state is ignored, and the
 * mode field does not change this behaviour.
 */
package app.callbacks;

import bb.PlaybackStateListener;

import app.ui.holder.PlayerController;

import kotlin.jvm.functions.Function0;

public final class PlaybackEndedListener
implements PlaybackStateListener {
    public final int mode;
    public final PlayerController player;
    public final Function0 onEnded;

    public PlaybackEndedListener(PlayerController player, Function0 onEnded, int mode) {
        this.mode = mode;
        this.player = player;
        this.onEnded = onEnded;
    }

    @Override
    public final void onStateChanged(int n) {
        switch (this.mode) {
            case 0: {
                if (n == 4) {
                    PlayerController player = this.player;
                    // The seek keeps the same item index and resets only the position within it,
                    // and it happens before stop.
                    player.seekTo(player.getCurrentIndex(), 0L);
                    player.stop();
                    this.onEnded.invoke();
                }
                return;
            }
            default: {
                if (n == 4) {
                    PlayerController player = this.player;
                    player.seekTo(player.getCurrentIndex(), 0L);
                    player.stop();
                    this.onEnded.invoke();
                }
                return;
            }
        }
    }
}

/*
 * Runs one of three deferred RecyclerView jobs, chosen by kind. Kind 0 makes one call to the
 * view's l0 with fixed arguments and a linear interpolator. Kind 1 checks the view's flags and
 * then either requests a layout, calls p or sets R0. Any other kind starts all pending item
 * animations of an AnimationBatch animator in a fixed sequence, then clears F1.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimationBatch;
import app.animation.AnimatorListener;
import app.animation.AnimatorRunnable;
import app.animation.BaseViewHolder;
import app.animation.ChangeInfo;
import app.animation.ItemAnimator;
import app.animation.ViewChange;
import app.dispatch3.TaskRunnable;
import app.view.ViewCompat;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerAnimationRunnable implements Runnable {
    public final int kind;
    public final RecyclerView view;

    public RecyclerAnimationRunnable(RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.view = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                this.view.l0(100, 0, LinearInterpolator2.instance, 1000, false);
                break;

            case 1: {
                final RecyclerView recyclerView = this.view;
                // Nothing happens unless P0 is set and no layout is already requested. If N0 is
                // not set, a fresh layout request is made in place of the direct call.
                if (!recyclerView.P0 || recyclerView.isLayoutRequested()) {
                    return;
                }
                if (!recyclerView.N0) {
                    recyclerView.requestLayout();
                    return;
                }
                if (!recyclerView.S0) {
                    recyclerView.p();
                } else {
                    recyclerView.R0 = true;
                }
                break;
            }

            default: {
                // A null h1 skips all animation work, but F1 is still cleared below. A non-null
                // value must be an AnimationBatch, or the cast throws.
                final ItemAnimator itemAnimator = this.view.h1;
                if (itemAnimator != null) {
                    final AnimationBatch batch = (AnimationBatch) itemAnimator;
                    final long removeDuration = batch.removeDuration;
                    final ArrayList removals = batch.pendingRemovals;
                    final boolean noRemovals = removals.isEmpty();
                    final ArrayList moves = batch.pendingMoves;
                    final boolean noMoves = moves.isEmpty();
                    final ArrayList changes = batch.pendingChanges;
                    final boolean noChanges = changes.isEmpty();
                    final ArrayList additions = batch.pendingAdditions;
                    final boolean noAdditions = additions.isEmpty();
                    if (!noRemovals || !noMoves || !noAdditions || !noChanges) {
                        // Removals start at once. Each holder is recorded in removeAnimations, and
                        // its view fades to alpha 0 over removeDuration, with an AnimatorListener
                        // tied to the batch, holder, animator and view.
                        for (BaseViewHolder viewHolder : (ArrayList<BaseViewHolder>) removals) {
                            final View itemView = viewHolder.itemView;
                            final ViewPropertyAnimator viewPropertyAnimator = itemView.animate();
                            batch.removeAnimations.add(viewHolder);
                            viewPropertyAnimator.setDuration(removeDuration).alpha(0.0F)
                                    .setListener(new AnimatorListener(batch, viewHolder, viewPropertyAnimator, itemView))
                                    .start();
                        }
                        removals.clear();
                        if (!noMoves) {
                            // The pending moves are copied into a new list before the pending list
                            // is cleared. The runnable and moveAnimations keep this batch's
                            // entries, while the pending list is free to collect new ones.
                            final ArrayList moveList = new ArrayList<>();
                            moveList.addAll(moves);
                            batch.moveAnimations.add(moveList);
                            moves.clear();
                            final AnimatorRunnable moveRunnable = new AnimatorRunnable(batch, moveList, 0);
                            // Moves wait removeDuration after removals, so they begin when the
                            // fades end. With no removals they run synchronously. get(0) cannot
                            // fail here, because noMoves was false.
                            if (!noRemovals) {
                                final View moveView = ((ChangeInfo) moveList.get(0)).holder.itemView;
                                final WeakHashMap tags = ViewCompat.tags;
                                moveView.postOnAnimationDelayed(moveRunnable, removeDuration);
                            } else {
                                moveRunnable.run();
                            }
                        }
                        if (!noChanges) {
                            final ArrayList changeList = new ArrayList<>();
                            changeList.addAll(changes);
                            batch.changeAnimations.add(changeList);
                            changes.clear();
                            final TaskRunnable changeRunnable = new TaskRunnable(batch, false, changeList, 2);
                            // Changes use the same copy-then-clear and delay rule as moves, posted
                            // on the first changed holder's view.
                            if (!noRemovals) {
                                final View changeView = ((ViewChange) changeList.get(0)).holder.itemView;
                                final WeakHashMap tags = ViewCompat.tags;
                                changeView.postOnAnimationDelayed(changeRunnable, removeDuration);
                            } else {
                                changeRunnable.run();
                            }
                        }
                        if (!noAdditions) {
                            final ArrayList addList = new ArrayList<>();
                            addList.addAll(additions);
                            batch.addAnimations.add(addList);
                            additions.clear();
                            final AnimatorRunnable addRunnable = new AnimatorRunnable(batch, addList, 1);
                            if (noRemovals && noMoves && noChanges) {
                                addRunnable.run();
                            } else {
                                // additions start once removals are done and the longer of moves and changes has finished
                                final long delayTime = noRemovals ? 0L : removeDuration;
                                // For example, removals of 120 ms, moves of 250 ms and no changes
                                // give totalDelay = max(250, 0) + 120 = 370 ms. With no removals
                                // and only changes of 180 ms, the delay is 180.
                                final long totalDelay = Math.max(!noMoves ? batch.moveDuration : 0L, !noChanges ? batch.changeDuration : 0L) + delayTime;
                                final View addView = ((BaseViewHolder) addList.get(0)).itemView;
                                final WeakHashMap tags = ViewCompat.tags;
                                addView.postOnAnimationDelayed(addRunnable, totalDelay);
                            }
                        }
                    }
                }
                // F1 is cleared on every run of this kind, even when h1 is null or nothing was
                // pending.
                this.view.F1 = false;
                break;
            }
        }
    }
}

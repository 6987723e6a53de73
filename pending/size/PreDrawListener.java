/*
 * One-shot pre-draw listener that waits until a size is available, detaches itself from the view
 * tree and resumes a suspended continuation with that size. The kind field selects the source:
 * kind 0 asks a ComponentBuilder for its current size, and any other kind converts an a_2 with
 * SizeUtils.toSize. While the size is still null, each pre-draw pass leaves the listener
 * registered and does nothing else.
 */
package size;

import android.view.ViewTreeObserver;

import concurrency.Continuation;

import kotlin.Result;

import geometry.Size2;

import measure.SizeUtils;

import coil.size.a_2;

import results.ResultCompanion;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final Continuation continuation;
    public final int kind;
    /**
     * Set on the first resume so the continuation is resumed at most once.
     */
    public boolean resumed;
    public final ViewTreeObserver viewTreeObserver;

    public PreDrawListener(Object obj, ViewTreeObserver viewTreeObserver, Continuation continuation, int kind) {
        this.kind = kind;
        this.target = obj;
        this.viewTreeObserver = viewTreeObserver;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                ComponentBuilder componentBuilder = (ComponentBuilder) this.target;
                DescriptionContent descriptionContent = componentBuilder.currentSize();
                if (descriptionContent != null) {
                    ViewTreeObserver viewTreeObserver = this.viewTreeObserver;
                    // The observer captured at construction may no longer be alive, and in that
                    // case the listener is removed from the view's current observer instead.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(this);
                    } else {
                        componentBuilder.view.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    if (!this.resumed) {
                        this.resumed = true;
                        ResultCompanion companion = Result.Companion;
                        this.continuation.resumeWith(descriptionContent);
                    }
                }
                // Returning true lets the draw go ahead whether or not a size was found.
                return true;
            default:
                a_2 a_2Var = (a_2) this.target;
                Size2 size = SizeUtils.toSize(a_2Var);
                if (size != null) {
                    ViewTreeObserver viewTreeObserver2 = this.viewTreeObserver;
                    if (viewTreeObserver2.isAlive()) {
                        viewTreeObserver2.removeOnPreDrawListener(this);
                    } else {
                        a_2Var.a.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    if (!this.resumed) {
                        this.resumed = true;
                        ResultCompanion companion2 = Result.Companion;
                        this.continuation.resumeWith(size);
                    }
                }
                return true;
        }
    }
}

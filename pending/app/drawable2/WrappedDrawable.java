/*
 * A Drawable adapter whose kind chooses what it draws: kind 0 forwards draw to a PaintableImage
 * target, and any other kind paints an ActionBarContainer's backgrounds. For the container, when
 * B0 is true only A0 is drawn; otherwise v is drawn and then w over it, and w only when C0 is
 * true. getOutline mirrors that choice for kind 1 only and uses the platform default for every
 * other kind.
 */
package app.drawable2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class WrappedDrawable extends Drawable {
    public final int kind;
    public final Object target;

    private final void applyAlpha(int i) {
    }

    private final void clearAlpha(int i) {
    }

    private final void applyFilter(ColorFilter colorFilter) {
    }

    private final void clearFilter(ColorFilter colorFilter) {
    }

    /**
     * target must match kind, a PaintableImage for 0 and an ActionBarContainer otherwise, or the
     * cast in draw throws ClassCastException.
     */
    public WrappedDrawable(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public final int getOpacity() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    public final void setAlpha(int i) {
    }

    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public final void draw(Canvas canvas) {
        switch (this.kind) {
            case 0:
                ((PaintableImage) this.target).draw(canvas);
                return;
            default:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                // Each drawable is checked for null, so a missing background draws nothing rather
                // than failing.
                if (actionBarContainer.B0) {
                    Drawable drawable = actionBarContainer.A0;
                    if (drawable != null) {
                        drawable.draw(canvas);
                    }
                } else {
                    Drawable background = actionBarContainer.v;
                    if (background != null) {
                        background.draw(canvas);
                    }
                    // Drawn after v, so it paints on top of it.
                    Drawable stackedBackground = actionBarContainer.w;
                    if (stackedBackground != null && actionBarContainer.C0) {
                        stackedBackground.draw(canvas);
                    }
                }
                return;
        }
    }

    public void getOutline(Outline outline) {
        switch (this.kind) {
            // Only kind 1 takes the container's outline; a target of kind 2 or higher draws
            // container backgrounds but still falls to the default outline.
            case 1:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                if (actionBarContainer.B0) {
                    if (actionBarContainer.A0 != null) {
                        actionBarContainer.A0.getOutline(outline);
                        return;
                    }
                    return;
                } else if (actionBarContainer.v != null) {
                    actionBarContainer.v.getOutline(outline);
                    return;
                } else {
                    return;
                }
            default:
                super.getOutline(outline);
                return;
        }
    }
}

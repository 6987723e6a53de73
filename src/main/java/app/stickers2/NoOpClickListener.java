package app.stickers2;

import android.view.View;

/** [View.OnClickListener] implementation that does nothing when a view is clicked. */
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * A shared, stateless instance; reuse it instead of allocating one listener per view.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // no-op
    }
}

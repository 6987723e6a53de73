package app.util;

import android.view.View;

/**
 * The app's binding adapters for plain view attributes.
 */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /** Shows the view when visible is true, else removes it from the layout (GONE). */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Same as setVisible, under the attribute name some layouts use. */
    public static void setVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** Keeps the view's space but hides it when invisible is true. */
    public static void setInvisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    /** Removes the view from the layout when hidden is true. */
    public static void setHidden(View view, boolean hidden) {
        setVisible(view, !hidden);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** Gives a spacer row its height: count is in dp; a null count leaves the height as it is. */
    public static void bindCount(View view, Integer count) {
        if (count != null) {
            view.setMinimumHeight(dpToPx(view, count));
        }
    }

    /** The same padding, in dp, on every side (the page container's label button). */
    public static void setPadding(View view, int paddingDp) {
        int px = dpToPx(view, paddingDp);
        view.setPadding(px, px, px, px);
    }

    private static int dpToPx(View view, int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}

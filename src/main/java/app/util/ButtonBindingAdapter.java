package app.util;

import com.google.android.material.button.MaterialButton;

/**
 * Binding adapters for buttons.
 */
public final class ButtonBindingAdapter {
    private ButtonBindingAdapter() {
    }

    /** Shows the button in its pressed state, as the page container's label button asks. */
    public static void setPressed(MaterialButton button, boolean pressed) {
        button.setPressed(pressed);
    }
}

package app.util;

import android.widget.CompoundButton;

/**
 * Binding adapters for the checked state of check boxes and switches.
 */
public final class CheckBindings {
    private CheckBindings() {
    }

    /** Sets the checked state only when it differs, so change listeners do not fire needlessly. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** Same as setChecked, under the attribute name some layouts use. */
    public static void checked(CompoundButton view, boolean checked) {
        setChecked(view, checked);
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;

import binding.BindingBase;
import binding.BindingComponent;

/**
 * Holds the back and submit buttons of a shared button bar; this layout has no bound variables.
 */
public abstract class ButtonBarBinding extends BindingBase {

    public final ImageButton backButton;

    public final MaterialButton submitButton;

    public ButtonBarBinding(BindingComponent component, View root, ImageButton backButton, MaterialButton submitButton) {
        super(0, root, component);
        this.backButton = backButton;
        this.submitButton = submitButton;
    }
}

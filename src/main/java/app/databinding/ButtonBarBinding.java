/*
 * Abstract binding that holds a back ImageButton and a submit MaterialButton as final fields for
 * code that holds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final MaterialButton submitButton;

    public ButtonBarBinding(DataBindingComponent component, View root, ImageButton backButton, MaterialButton submitButton) {
        // 0 tells ViewDataBinding there are no observable local fields to track.
        super(component, root, 0);
        this.backButton = backButton;
        this.submitButton = submitButton;
    }
}

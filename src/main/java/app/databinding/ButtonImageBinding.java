/*
 * Abstract binding base that keeps final references to one MaterialButton and one ImageView for
 * subclasses, with no bound values of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ButtonImageBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton button;
    public final android.widget.ImageView image;

    /**
     * Callers pass the image before the button, the reverse of the field declaration order.
     */
    public ButtonImageBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.ImageView image
        , com.google.android.material.button.MaterialButton button
    ) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.image = image;
    }

}

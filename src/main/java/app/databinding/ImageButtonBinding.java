/*
 * Abstract binding for a layout with an icon ImageView and a MaterialButton: it stores both as
 * final view references along with a public BaseViewModel field, and it tells ViewDataBinding it
 * observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ImageView icon;
    public BaseViewModel viewModel;

    public ImageButtonBinding(DataBindingComponent bindingComponent, View root, ImageView icon, MaterialButton actionButton) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.actionButton = actionButton;
    }
}

/*
 * Abstract binding exposing an image, a Material button and a ConstraintLayout named root as final
 * fields set in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ScannerPermissionsBindingBase extends ViewDataBinding {
    public final MaterialButton button;
    public final ImageView imageView;
    public final ConstraintLayout root;

    public ScannerPermissionsBindingBase(DataBindingComponent component, View view, ImageView image, MaterialButton materialButton, ConstraintLayout constraintLayout) {
        // Zero local observable fields, so the base class tracks no changes for this layout.
        super(component, view, 0);
        imageView = image;
        button = materialButton;
        root = constraintLayout;
    }
}

/*
 * Abstract holder for a title, an image and two MaterialButtons, plus a StoreVisitedViewModel
 * reference for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.renneno.ecommerce.ui.modules.dashboard.store.visited.StoreVisitedViewModel;

import app.binding.BindingBase;
import app.binding.BindingComponent;

public abstract class VisitedStoreBinding extends BindingBase {
    public final MaterialButton firstButton;
    public final ImageView imageView;
    public final MaterialButton secondButton;
    public final TextView titleView;
    public StoreVisitedViewModel visitedViewModel;

    /**
     * Callers pass the two buttons first, then the image and the title; 1 is handed to BindingBase
     * along with the root view and the component.
     */
    public VisitedStoreBinding(final BindingComponent dataBindingComponent, final View view, final MaterialButton firstButton, final MaterialButton secondButton, final ImageView imageView, final TextView titleView) {
        super(1, view, dataBindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}

/*
 * Abstract holder for a page-container row: it keeps an image, a title, a layout container and a
 * button, plus the PageContainer field that subclasses handle through setPageContainer.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class PageContainerItemBinding extends ViewDataBinding {
    public static final int PLAN;
    public final MaterialButton button;
    public final ConstraintLayout container;
    public final ImageView imageView;
    public final TextView titleView;
    public PageContainer pageContainer;

    static {
        PLAN = 0;
    }

    /**
     * Callers pass the views in the order image, title, container, button, which differs from the
     * order the fields are declared in.
     */
    public PageContainerItemBinding(final DataBindingComponent dataBindingComponent, final View view, final ImageView imageView, final TextView titleView, final ConstraintLayout container, final MaterialButton button) {
        super(dataBindingComponent, view, 0);
        this.button = button;
        this.container = container;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Left to subclasses, since nothing in this class writes pageContainer.
     */
    public abstract void setPageContainer(final PageContainer p0);
}

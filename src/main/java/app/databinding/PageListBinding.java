/*
 * Abstract binding for a page list layout. It holds final references to the container, button,
 * image, RecyclerView and text view supplied to the constructor, plus public pageContainer and
 * title fields. Subclasses must implement setPageContainer and setTitle, the entry points for
 * those two values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class PageListBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ConstraintLayout container;
    public final MaterialButton button;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final TextView text;
    public PageContainer pageContainer;
    public String title;

    public abstract void setPageContainer(PageContainer pageContainer);

    public abstract void setTitle(String title);

    /**
     * Zero is passed as the count of observed local fields, so the base class tracks no
     * observables for this layout.
     */
    public PageListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ConstraintLayout container, MaterialButton button, ImageView image, TextView text) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.container = container;
        this.button = button;
        this.image = image;
        this.text = text;
    }
}

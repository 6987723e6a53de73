/*
 * Abstract binding for a titled carousel row. It keeps the root layout, a carousel RecyclerView,
 * an arrow button, a label button and a title as final fields. The page container and page title
 * are changed through abstract setters, so an implementation can mark its dirty bits when either
 * changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

public abstract class TitledCarouselItemBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    public PageContainer pageContainer;
    public String pageTitle;

    public static final int DEFAULT_VALUE = 0;

    // views
    public final ImageButton arrowButton;
    public final RecyclerView carouselRecycler;
    public final MaterialButton labelButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    /**
     * TitledCarouselItemBindingImpl forwards its views in this same order: root layout, carousel,
     * arrow, label, title.
     */
    public TitledCarouselItemBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, RecyclerView carouselRecycler, ImageButton arrowButton, MaterialButton labelButton, TextView titleView) {
        super(bindingComponent, root, 0);
        
        this.rootLayout = rootLayout;
        this.carouselRecycler = carouselRecycler;
        this.arrowButton = arrowButton;
        this.labelButton = labelButton;
        this.titleView = titleView;
    }
    
    public abstract void setPageContainer(PageContainer pageContainer); 
    public abstract void setPageTitle(String pageTitle); 
}

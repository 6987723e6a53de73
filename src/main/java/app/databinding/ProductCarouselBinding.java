/*
 * Holds the views of a carousel panel: two RecyclerViews, a circle page indicator, title and
 * description texts and a close button under a ConstraintLayout, plus the PageContainer variable.
 * The constructor only stores the views it receives. A subclass implements setPageContainer and
 * the binding logic that fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.renneno.ecommerce.data.api.models.PageContainer;

import me.relex.circleindicator.CircleIndicator2;

public abstract class ProductCarouselBinding extends ViewDataBinding {

/**
 * Assigned in the static block, so it is not a compile-time constant and its reads are not
 * inlined.
 */
public static final int DEFAULT_VALUE;
public final androidx.recyclerview.widget.RecyclerView imagesRecycler;
public final androidx.constraintlayout.widget.ConstraintLayout root;
public final me.relex.circleindicator.CircleIndicator2 indicator;
public final TextView titleView;
/**
 * imagesRecycler and pagesRecycler share a type, so only the constructor's parameter order keeps
 * them apart; swapping those arguments would still compile.
 */
public final androidx.recyclerview.widget.RecyclerView pagesRecycler;
public final android.widget.TextView descriptionView;
public final android.widget.ImageButton closeButton;
    public PageContainer mPageContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProductCarouselBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView imagesRecycler
        , androidx.constraintlayout.widget.ConstraintLayout root
        , me.relex.circleindicator.CircleIndicator2 indicator
        , android.widget.TextView titleView
        , androidx.recyclerview.widget.RecyclerView pagesRecycler
        , android.widget.TextView descriptionView
        , android.widget.ImageButton closeButton
    ) {
        // Declares zero observed local fields to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.imagesRecycler = imagesRecycler;
        this.root = root;
        this.indicator = indicator;
        this.titleView = titleView;
        this.pagesRecycler = pagesRecycler;
        this.descriptionView = descriptionView;
        this.closeButton = closeButton;
    }

    /**
     * Abstract; the subclass decides how the value reaches mPageContainer and the views.
     */
    public abstract void setPageContainer(PageContainer pageContainer);
}

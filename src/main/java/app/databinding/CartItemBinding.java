/*
 * Holds direct references to every view of a cart item row, from the swipe-reveal container and
 * its left and right containers down to the price, stock and selection views, so callers reach
 * them without lookups. The constructor only stores the views it is given. A concrete subclass
 * implements the three setters, which receive the product, its prices and the selection flag, and
 * does the actual binding into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.renneno.ecommerce.data.api.models.CartProduct;
import com.renneno.ecommerce.data.models.ProductPrices;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Abstract: a subclass must implement the three setters and the ViewDataBinding binding methods
 * that fill these views.
 */
public abstract class CartItemBinding extends ViewDataBinding {

/**
 * Assigned in the static initializer rather than inline, so it is not a compile-time constant and
 * javac does not inline its value at use sites.
 */
public static final int DEFAULT_VALUE;
/**
 * A separate parameter from _root, which the base class takes as the binding's root view.
 */
public final android.widget.LinearLayout root;
public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
public final ConstraintLayout leftContainer;
public final androidx.constraintlayout.widget.ConstraintLayout rightContainer;
public final android.widget.TextView priceView;
public final TextView oldPriceView;
public final android.widget.ImageButton removeButton;
public final ImageView productImage;
public final ImageButton expandButton;
public final android.widget.TextView nameView;
public final LinearLayout detailsContainer;
public final TextView quantityView;
public final LinearLayout checkBoxContainer;
public final android.widget.LinearLayout actionsContainer;
public final TextView brandView;
public final TextView sizeView;
public final TextView colorView;
public final com.chauthai.swipereveallayout.SwipeRevealLayout swipeLayout;
public final TextView totalView;
public final TextView availabilityView;
public final TextView stockView;
    /**
     * These hold the values for the three layout variables; the setters are abstract, so whether
     * and when they are assigned depends on the subclass.
     */
    public CartProduct mProduct;
    public ProductPrices mPrices;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean mIsSelected;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores each supplied view as given, with no null checks; many parameters share a type, so
     * swapping two arguments would still compile and silently mislabel views.
     */
    public CartItemBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.LinearLayout root
        , com.google.android.material.checkbox.MaterialCheckBox checkBox
        , androidx.constraintlayout.widget.ConstraintLayout leftContainer
        , androidx.constraintlayout.widget.ConstraintLayout rightContainer
        , android.widget.TextView priceView
        , android.widget.TextView oldPriceView
        , android.widget.ImageButton removeButton
        , android.widget.ImageView productImage
        , android.widget.ImageButton expandButton
        , android.widget.TextView nameView
        , android.widget.LinearLayout detailsContainer
        , android.widget.TextView quantityView
        , android.widget.LinearLayout checkBoxContainer
        , android.widget.LinearLayout actionsContainer
        , android.widget.TextView brandView
        , android.widget.TextView sizeView
        , android.widget.TextView colorView
        , com.chauthai.swipereveallayout.SwipeRevealLayout swipeLayout
        , android.widget.TextView totalView
        , android.widget.TextView availabilityView
        , android.widget.TextView stockView
    ) {
        // The trailing 0 declares no observed local fields to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.checkBox = checkBox;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.removeButton = removeButton;
        this.productImage = productImage;
        this.expandButton = expandButton;
        this.nameView = nameView;
        this.detailsContainer = detailsContainer;
        this.quantityView = quantityView;
        this.checkBoxContainer = checkBoxContainer;
        this.actionsContainer = actionsContainer;
        this.brandView = brandView;
        this.sizeView = sizeView;
        this.colorView = colorView;
        this.swipeLayout = swipeLayout;
        this.totalView = totalView;
        this.availabilityView = availabilityView;
        this.stockView = stockView;
    }
    /**
     * Each setter takes the value of one layout variable; how it is stored and when the views
     * update is left to the subclass.
     */
    public abstract void setProduct(CartProduct Product);
    public abstract void setPrices(ProductPrices Prices);
    public abstract void setIsSelected(Boolean IsSelected);
}

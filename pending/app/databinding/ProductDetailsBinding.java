package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.BindingBase;
import binding.DataBindingComponent;

import app.benefits.ConfirmBottomDialogViewModel;

/**
 * Binding base for a product summary with eleven text and image views; mViewModel is a
 * ConfirmBottomDialogViewModel, stored here but not read in this class.
 */
public abstract class ProductDetailsBinding extends BindingBase {

public final TextView titleView;
public final android.widget.ImageView iconView;
public final TextView subtitleView;
public final android.widget.ImageView logoView;
public final TextView priceView;
public final TextView oldPriceView;
public final android.widget.ImageView badgeView;
public final android.widget.TextView labelView;
public final android.widget.ImageView arrowView;
public final android.widget.TextView footerView;
public final TextView footnoteView;
    public ConfirmBottomDialogViewModel mViewModel;

    public ProductDetailsBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.TextView titleView
        , android.widget.ImageView iconView
        , android.widget.TextView subtitleView
        , android.widget.ImageView logoView
        , android.widget.TextView priceView
        , android.widget.TextView oldPriceView
        , android.widget.ImageView badgeView
        , android.widget.TextView labelView
        , android.widget.ImageView arrowView
        , android.widget.TextView footerView
        , android.widget.TextView footnoteView
    ) {
        // Zero observed fields; binding logic and rebinds are left to the subclass.
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.logoView = logoView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.badgeView = badgeView;
        this.labelView = labelView;
        this.arrowView = arrowView;
        this.footerView = footerView;
        this.footnoteView = footnoteView;
    }
}

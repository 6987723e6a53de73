/*
 * Holds the views of a cookie settings section: a switch, a description text and four rows typed
 * as ShippingToggleBinding, plus a public CookiesViewModel field with no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.binding.BindingBase;
import app.binding.BindingComponent;

/**
 * Extends BindingBase rather than ViewDataBinding, whose constructor takes its arguments in a
 * different order.
 */
public abstract class CookieSettingsBinding extends BindingBase {

public final com.google.android.material.switchmaterial.SwitchMaterial switchView;
public final TextView descriptionView;
/**
 * Four row bindings of the same type, stored without any child registration in this class.
 */
public final ShippingToggleBinding firstRow;
public final ShippingToggleBinding secondRow;
public final ShippingToggleBinding thirdRow;
public final ShippingToggleBinding fourthRow;
    public CookiesViewModel mViewModel;

    public CookieSettingsBinding(BindingComponent _bindingComponent, View _root
        , com.google.android.material.switchmaterial.SwitchMaterial switchView
        , android.widget.TextView descriptionView
        , app.databinding.ShippingToggleBinding firstRow
        , app.databinding.ShippingToggleBinding secondRow
        , app.databinding.ShippingToggleBinding thirdRow
        , app.databinding.ShippingToggleBinding fourthRow
    ) {
        // BindingBase takes (6, root, component), the reverse order of the ViewDataBinding
        // constructors elsewhere in this package.
        super(6, _root, _bindingComponent);
        this.switchView = switchView;
        this.descriptionView = descriptionView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
    }
}

/*
 * Abstract binding for a country-change dialog with two buttons and a view model field; the 1
 * passed to ViewDataBinding reserves one observed-field slot, which
 * CountryChangesDialogBindingImpl fills with the view model's state flow.
 */
package app.databinding;

import android.view.View;

import com.renneno.ecommerce.ui.modules.account.settings.country.CountryViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class CountryChangesDialogBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    public CountryViewModel viewModel;

    // views
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    /**
     * Button order matters. CountryChangesDialogBindingImpl wires firstButton to forceChangeToPolish() and
     * secondButton to retry().
     */
    public CountryChangesDialogBindingBase(Object bindingComponent, View root, MaterialButton firstButton, MaterialButton secondButton) {
        super(bindingComponent, root, 1);
        
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}

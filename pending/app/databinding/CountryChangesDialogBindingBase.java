package app.databinding;

import android.view.View;

import com.renneno.ecommerce.ui.modules.account.settings.country.CountryViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class CountryChangesDialogBindingBase extends aa.m_2 {

    // variables
    public CountryViewModel viewModel;

    // views
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    /**
     * Button order matters. CountryChangesDialogBindingImpl wires firstButton to forcePolish() and
     * secondButton to retry().
     */
    public CountryChangesDialogBindingBase(aa.d_2 bindingComponent, View root, MaterialButton firstButton, MaterialButton secondButton) {
        super(1, root, bindingComponent);
        
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}

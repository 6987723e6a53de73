/*
 * Abstract binding that holds final references to a screen's back button, accept and save buttons,
 * title text and four nested ExpandableTextBinding sections. It also has a public CookiesViewModel
 * field that getViewModel reads and an abstract setViewModel for subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class CookiesDetailsBinding extends AbstractBinding {

    public final com.google.android.material.button.MaterialButton acceptButton;
    public final android.widget.ImageButton backButton;
    public final ExpandableTextBinding optionFour;
    public final ExpandableTextBinding optionOne;
    public final ExpandableTextBinding optionThree;
    public final ExpandableTextBinding optionTwo;
    public final com.google.android.material.button.MaterialButton saveButton;
    public final android.widget.TextView titleText;
    public com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel mViewModel;

    public CookiesDetailsBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.ImageButton backButton
        , com.google.android.material.button.MaterialButton acceptButton
        , android.widget.TextView titleText
        , com.google.android.material.button.MaterialButton saveButton
        , ExpandableTextBinding optionOne
        , ExpandableTextBinding optionTwo
        , ExpandableTextBinding optionThree
        , ExpandableTextBinding optionFour
    ) {
        // This superclass constructor takes the number first and the root before the component,
        // unlike the ViewDataBinding order the other bindings use.
        super(7, _root, _bindingComponent);
        this.backButton = backButton;
        this.acceptButton = acceptButton;
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
    }

    /**
     * Returns mViewModel as last assigned; the constructor never sets it, so it is null until
     * something writes the field.
     */
    public com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel viewModel);
}

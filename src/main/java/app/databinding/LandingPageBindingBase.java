/*
 * Abstract binding for a landing page that keeps a ComposeView and a list RecyclerView as final
 * fields beside a public view model field; the 1 passed to ViewDataBinding reserves one
 * observed-field slot.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.ui.modules.landingpage.LandingPageViewModel;

public abstract class LandingPageBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    public LandingPageViewModel viewModel;

    // views
    public final ComposeView composeView;
    public final RecyclerView listRecycler;

    public LandingPageBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, ComposeView composeView, RecyclerView listRecycler) {
        super(bindingComponent, root, 1);
        
        this.listRecycler = listRecycler;
        this.composeView = composeView;
    }
}

package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.ui.modules.landingpage.LandingPageViewModel;

public abstract class LandingPageBindingBase extends aa.m_2 {

    // variables
    public LandingPageViewModel viewModel;

    // views
    public final ComposeView composeView;
    public final RecyclerView listRecycler;

    /**
     * The compose view comes before the recycler in the arguments, though listRecycler is assigned
     * first.
     */
    public LandingPageBindingBase(aa.d_2 bindingComponent, View root, ComposeView composeView, RecyclerView listRecycler) {
        super(1, root, bindingComponent);
        
        this.listRecycler = listRecycler;
        this.composeView = composeView;
    }
}

/*
 * Abstract data-binding holder for a dashboard layout exposing a progress bar, two Compose host
 * views and a ViewPager2, plus a view model slot that subclasses fill through setVm and callers
 * read through getVm.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.renneno.ecommerce.ui.modules.dashboard.DashboardViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final ComposeView headerCompose;

    public final ComposeView composeView;

    public final ViewPager2 pager;
    public DashboardViewModel mViewModel;

    public DashboardViewModel getVm() {
        return mViewModel;
    }

    public abstract void setVm(DashboardViewModel vm);

    public DashboardBinding(DataBindingComponent component, View view, ProgressBar progress, ComposeView header, ComposeView secondComposeView, ViewPager2 viewPager2) {
        // Reserves one local observable slot in the base class for change tracking.
        super(component, view, 1);
        progressBar = progress;
        headerCompose = header;
        composeView = secondComposeView;
        pager = viewPager2;
    }
}

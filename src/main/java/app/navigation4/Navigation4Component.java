package app.navigation4;

import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment;

/** The dashboard fragment's injector, implemented by FragmentComponent (HiltDashboardFragment calls it). */
public interface Navigation4Component {
    void injectDashboardFragment(DashboardFragment fragment);
}

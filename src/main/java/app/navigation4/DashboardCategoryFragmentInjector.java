package app.navigation4;

import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryFragment;

/** The dashboard page's injector (HiltDashboardCategoryFragment); the fragment component implements it. */
public interface DashboardCategoryFragmentInjector {
    void injectDashboardCategoryFragment(DashboardCategoryFragment fragment);
}

/*
 * Turns a click on a dashboard view into a navigation command, which it posts through the
 * fragment's view model. The action code fixed at construction picks the destination.
 */
package app.navigation4;

import android.view.View;

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment;
import com.renneno.ecommerce.ui.modules.dashboard.DashboardViewModel;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. The value 0 opens loyalty history, and every other value,
     * such as 1 or -3, takes the default branch.
     */
    public final int action;
    public final DashboardFragment fragment;

    /**
     * Only stores the fragment and the code. The view model is not looked up until a click
     * arrives.
     */
    public DashboardClickListener(DashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DashboardFragment fragment = this.fragment;
        switch (action) {
            case 0:
                DashboardViewModel model = fragment.getViewModel();
                ActionDashboardToLoyaltyHistory act = new ActionDashboardToLoyaltyHistory();
                BaseViewModel.postCommand(model, act);
                break;
            default:
                // This branch reuses the local declared in case 0. Any action other than 0 lands
                // here.
                model = fragment.getViewModel();
                ActionDashboardToBrileMex brileMex = new ActionDashboardToBrileMex();
                BaseViewModel.postCommand(model, brileMex);
                break;
        }
    }
}

/*
 * Forwards a view click to target.onClick.invoke(). Each index value ends in that same call, and
 * cases 2 and default first read a static field of DashboardCategoryFragment or
 * LandingPageFragment.
 */
package app.core;

import android.view.View;

import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryFragment;
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment;

import q70.v_2;

public final class ClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick; any value other than 0 to 3 takes the default branch.
     */
    public final int index;
    /**
     * Must be non-null with a non-null onClick, since every case calls it.
     */
    public final ZeroIndexSpec target;

    public ClickListener(ZeroIndexSpec target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ZeroIndexSpec target = this.target;
        switch (i) {
            case 0:
                target.onClick.invoke();
                break;
            case 1:
                target.onClick.invoke();
                break;
            case 2:
                int noRequestCode = DashboardCategoryFragment.noRequestCode;
                target.onClick.invoke();
                break;
            case 3:
                target.onClick.invoke();
                break;
            default:
                v_2[] propertyRefs = LandingPageFragment.delegatedProperties;
                target.onClick.invoke();
                break;
        }
    }
}

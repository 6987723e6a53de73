/*
 * Click listener whose branch is picked by the index given at construction: 0, 1 and every other
 * value each take a separate branch, with 1 reading the dashboard fragment's delegated property
 * table and values other than 0 and 1 reading the cart fragment's.
 */
package account.nav;

import android.view.View;

import app.reflect.CarouselPropertyRefs;

import com.renneno.ecommerce.ui.modules.cart.CartFragment;
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int index;

    public ClickHandler(int n) {
        this.index = n;
    }

    private final void ignoreClick(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                break;
            case 1: {
                CarouselPropertyRefs[] properties = DashboardFragment.delegatedProperties;
                break;
            }
            default: {
                CarouselPropertyRefs[] properties = CartFragment.delegatedProperties;
                return;
            }
        }
    }
}

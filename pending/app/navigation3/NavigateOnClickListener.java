/*
 * Forwards every click to the held dispatcher as event 3; the integer fixed at construction picks
 * the case tied to the scanner screen, the coupon scanner screen or the main activity.
 */
package app.navigation3;

import android.view.View;

import com.renneno.ecommerce.ui.modules.account.coupons.scanner.CouponScannerFragment;
import com.renneno.ecommerce.ui.modules.main.MainActivity;
import com.renneno.ecommerce.ui.modules.scanner.ScannerFragment;

import dispatch.Navigator;
import app.dispatch4.Snackbar;

import propertyrefs.CarouselPropertyRefs;

public final class NavigateOnClickListener implements View.OnClickListener {

	public final int kind;
	public final Snackbar navigator;

	/**
	 * The arguments are stored in swapped order, the second becoming kind; only 0 and 1 have their
	 * own cases, so 2 or -1 take the default branch.
	 */
	public NavigateOnClickListener(Snackbar snackbar, int i) {
		this.kind = i;
		this.navigator = snackbar;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		Navigator navigator = this.navigator;
		// kind tells which screen owns the listener; every screen dispatches event 3
		switch (kind) {
			case 0:
				int i = ScannerFragment.DEFAULT_FLAGS;
				navigator.dispatch(3);
				return;
			case 1:
				int i2 = CouponScannerFragment.STABLE;
				navigator.dispatch(3);
				return;
			default:
				CarouselPropertyRefs[] propertyRefs = MainActivity.propertyRefs;
				navigator.dispatch(3);
				return;
		}
	}
}

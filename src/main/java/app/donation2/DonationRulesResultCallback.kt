/*
 * Fragment-result listener for the donation rules screen that, whatever key or bundle arrives,
 * clears the view model's events LiveData to null.
 */
package app.donation2

import android.os.Bundle
import com.renneno.ecommerce.ui.modules.donation.rules.DonationRulesFragment

public final class DonationRulesResultCallback(val fragment: DonationRulesFragment) : Function2<String, Bundle, Unit> {
	
	override fun invoke(p1: String, p2: Bundle) {
		fragment.viewModel.events.value = null
	}
	
}

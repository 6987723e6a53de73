package app.donation2

import android.os.Bundle
import com.renneno.ecommerce.ui.modules.donation.rules.DonationRulesFragment

public final class DonationRulesResultCallback(val fragment: DonationRulesFragment) : Function2<String, Bundle, Unit> {
	
	override fun invoke(p1: String, p2: Bundle) {
		// The cast throws if the fragment's view model is not a DonationRule.
		var rule = fragment.viewModel as DonationRule
		// Emits a null event; the result key and bundle are ignored.
		rule.events.value = null
	}
	
}

/*
 * Navigation directions from the in-store return success screen to the return details destination.
 * Only the id varies; the three flags put into the argument bundle are fixed.
 */
package ui.returnstore.success

import android.os.Bundle

import inlined.InlinedHelpers
import androidx.navigation.NavDirections

import pl.com.renneno.ecommerce.R

class ActionToReturnDetails(@JvmField val rmaId: String) : NavDirections {
	override val actionId: Int get() {
		return R.id.action_to_returnDetails
	}

	override val arguments: Bundle get() {
		val result = Bundle()
		result.putString("rmaId", rmaId)
		result.putBoolean("isInStoreRma", true)
		result.putBoolean("showNavBar", false)
		result.putBoolean("isFromRmaStoreSuccess", true)
		return result
	}

	/**
	 * Only rmaId is compared, because the three bundle flags are the same for every instance.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other is ActionToReturnDetails) {
			if (rmaId == other.rmaId) {
				return true
			}
		}
		return false
	}

	override fun hashCode(): Int {
		// The fixed flags are folded in after rmaId in the order true, false, true, so equal rmaId
		// values always give equal hashes.
		val result = InlinedHelpers.hashWithBoolean(InlinedHelpers.hashWithBoolean(rmaId.hashCode() * 31, 31, true), 31, false)
		return true.hashCode() + result
	}

	override fun toString(): String {
		return InlinedHelpers.concat("ActionToReturnDetails(rmaId=", rmaId,
				", isInStoreRma=true, showNavBar=false, isFromRmaStoreSuccess=true)")
	}
}

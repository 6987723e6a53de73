/*
 * Event carrying the loyalty info tab that was clicked.
 */
package app.loyalty.info

import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoTab
import loyaltyinfo.LoyaltyInfoEvent

data class TabClicked(val tab: LoyaltyInfoTab) : LoyaltyInfoEvent

/*
 * Navigation directions for action_rma_history_to_rma_details; each read of arguments builds a new
 * Bundle holding rmaId and the isInStoreRma flag, under keys matching the property names.
 */
package app.ui.compose2

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

public data class ActionRmaHistoryToRmaDetails(
    val rmaId: String,
    val isInStoreRma: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_rma_history_to_rma_details

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("rmaId", this@ActionRmaHistoryToRmaDetails.rmaId)
            putBoolean("isInStoreRma", this@ActionRmaHistoryToRmaDetails.isInStoreRma)
        }
}

/*
 * Points earned, points to the next level, a max-level flag and an optional button for
 * order-details loyalty.
 */
package app.account.orders

data class OrderDetailsLoyaltyUiModel(val pointEarned: Int, val pointsToNexLevel: Int,
                                      val isMaxLevel: Boolean, val button: OrderDetailsLoyaltyButtonUiModel?)

/*
 * Text, colours and query link for the order-details loyalty button, each optional.
 */
package app.account.orders

import androidx.compose.ui.graphics.Color

data class OrderDetailsLoyaltyButtonUiModel(val text: String?, val backgroundColor: Color?,
                                            val textColor: Color?, val queryLink: String?)

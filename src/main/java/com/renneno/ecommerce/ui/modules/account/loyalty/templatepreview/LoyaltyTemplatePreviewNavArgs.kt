/*
 * Parcelable arguments for the template preview: the template to show and a card number string.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview

import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
class LoyaltyTemplatePreviewNavArgs(val template: LoyaltyCardTemplateUiModel, val cardNumber: String) : Parcelable

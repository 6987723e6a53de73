package com.renneno.ecommerce.ui.modules.account.rma.claim

import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import kotlinx.parcelize.Parcelize

/** What a claim starts from: the order and its products that may be claimed (declared nowhere; written from the order details' claim action). */
@Parcelize
data class RmaClaimData(
    val guestRmaToken: String?,
    val guestRmaEmail: String?,
    val orderId: String,
    val isCashOnDelivery: Boolean,
    val billingCountry: String,
    val products: List<RmaOrderProduct>,
    /** The line the claim is for, once the product selection has picked it. */
    val item: RmaClaimItem? = null,
    /** The bank account a refund goes to, its holder and the customer's message, given on the bank step (cash on delivery). */
    val bankNumber: String? = null,
    val bankAccountHolder: String? = null,
    val additionalMessage: String? = null,
) : Parcelable

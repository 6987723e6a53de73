package com.renneno.ecommerce.ui.modules.cartpayment

import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.data.api.models.Price

/* The older payment rows' fields (declared nowhere; written from the adapter's calls) over this version's models. */

/** The method's description, as its additional data gives it. */
val PaymentMethod.description: String? get() = additionalData?.description

/** What follows a surcharge's amount: its currency. */
val Price.label: String? get() = currency

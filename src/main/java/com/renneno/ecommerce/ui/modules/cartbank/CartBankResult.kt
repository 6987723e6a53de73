package com.renneno.ecommerce.ui.modules.cartbank

import android.os.Bundle
import app.util.FragmentResultBus.sendFragmentResult

/** The bank is set on the cart (declared nowhere; written from its caller): the payment step loads its banks again. */
internal fun CartBankFragment.onBankSelected() = sendFragmentResult("cart_payment_bank_refresh", Bundle.EMPTY)

package returns.shipping.ui

import com.renneno.ecommerce.ui.modules.account.rma.returns.shipping.ui.ReturnShippingMethodEvent

/** An event of the return shipping method step carrying a method (declared nowhere; written from `ShippingMethodClicked`). */
interface DescriptionContent : ReturnShippingMethodEvent

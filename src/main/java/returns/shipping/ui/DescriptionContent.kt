package returns.shipping.ui

import com.renneno.ecommerce.ui.modules.account.rma.returns.shipping.ui.ReturnShippingMethodEvent

/** An event of the return shipping method step carrying a method (declared nowhere; written from `ShippingMethodClicked`). */
interface DescriptionContent : ReturnShippingMethodEvent

/** The picked method's "change" link: the list again (declared nowhere; written from `ReturnShippingMethodLambda`'s call; the view model doesn't handle it). */
object ChangeMethodClicked : DescriptionContent

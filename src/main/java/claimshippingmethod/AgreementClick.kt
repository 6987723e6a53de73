package claimshippingmethod

import app.rma3.ClaimShippingMethodEvent

/** The claim shipping method's agreement box tapped (declared nowhere; written from its handler's branch). */
object AgreementClick : ClaimShippingMethodEvent

package com.renneno.ecommerce.ui.modules.returns.guest.confirm

/** The guest's order number ([code]) and e-mail ([mail]) whose return link is sent again (declared nowhere). */
class ResendRequest(val mail: String, val code: String)

package com.renneno.ecommerce.ui.modules.account.donation

/** The account version's giving-away type (declared nowhere): the build's courier or by-hand type, which the boxes' args carry. */
typealias DonationType = com.renneno.ecommerce.ui.modules.donation.DonationType

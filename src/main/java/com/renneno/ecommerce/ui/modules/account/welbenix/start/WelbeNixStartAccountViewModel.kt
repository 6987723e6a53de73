package com.renneno.ecommerce.ui.modules.account.welbenix.start

import com.renneno.ecommerce.ui.modules.welbenix.start.loadRegulation as loadStartRegulation

/** The account version's WelbeNix start's view model (declared nowhere; written from its fragment): the other version's, with its regulation loader. */
typealias WelbeNixStartViewModel = com.renneno.ecommerce.ui.modules.welbenix.start.WelbeNixStartViewModel

fun WelbeNixStartViewModel.loadRegulation(showAfterLoad: Boolean) = loadStartRegulation(showAfterLoad)

package com.renneno.ecommerce.ui.modules.welbenix.start

/** The start screen's state: the loaded regulation's address and title (null until it is loaded). */
data class WelbeNixStartState(val regulationUrl: String?, val regulationTitle: String?)

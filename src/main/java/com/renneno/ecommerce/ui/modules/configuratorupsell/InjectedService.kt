package com.renneno.ecommerce.ui.modules.configuratorupsell

import javax.inject.Inject

/** Injected into the configurator's success dialog (declared nowhere), which calls nothing of it. */
class InjectedService @Inject constructor()

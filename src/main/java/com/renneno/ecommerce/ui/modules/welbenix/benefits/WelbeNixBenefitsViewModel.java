/*
 * An empty BaseRxViewModel subclass for the benefits screen.
 */
package com.renneno.ecommerce.ui.modules.welbenix.benefits;

import com.renneno.ecommerce.ui.base.BaseRxViewModel;

public final class WelbeNixBenefitsViewModel extends BaseRxViewModel {}

package com.renneno.ecommerce.ui.modules.product.ar3d;

import com.renneno.ecommerce.ui.base.BaseViewModel2;

/**
 * Holds no state of its own; all behavior comes from BaseViewModel2.
 */
public final class ProductAR3DViewModel extends BaseViewModel2 {
}

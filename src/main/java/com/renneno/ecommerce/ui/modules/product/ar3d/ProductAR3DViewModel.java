package com.renneno.ecommerce.ui.modules.product.ar3d;

import com.renneno.ecommerce.ui.base.BaseRxViewModel;

/**
 * Holds no state of its own; all behavior comes from BaseRxViewModel.
 */
public final class ProductAR3DViewModel extends BaseRxViewModel {
}

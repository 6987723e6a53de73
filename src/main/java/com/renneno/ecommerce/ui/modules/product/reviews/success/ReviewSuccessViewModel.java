package com.renneno.ecommerce.ui.modules.product.reviews.success;

import com.renneno.ecommerce.ui.base.BaseRxViewModel;

/**
 * Holds no state of its own; all behavior comes from BaseRxViewModel.
 */
public final class ReviewSuccessViewModel extends BaseRxViewModel {
}

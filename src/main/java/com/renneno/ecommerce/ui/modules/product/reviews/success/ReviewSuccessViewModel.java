package com.renneno.ecommerce.ui.modules.product.reviews.success;

import com.renneno.ecommerce.ui.base.BaseViewModel2;

/**
 * Holds no state of its own; all behavior comes from BaseViewModel2.
 */
public final class ReviewSuccessViewModel extends BaseViewModel2 {
}

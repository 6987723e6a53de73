package com.renneno.ecommerce.ui.modules.reviews

import com.renneno.ecommerce.data.api.models.Product

/** The product's average rating as the older reviews screen reads it: the product's `averageReviewValue`, a number. */
val Product.averageRating: Float? get() = averageReviewValue?.toFloatOrNull()

package com.renneno.ecommerce.ui.modules.product.listing

/** Which photos the listing's tiles show: the product alone or on a model (declared nowhere; written from the tile). */
enum class ProductListingThumbnailMode { PACK_SHOT, MODEL }

/*
 * Whether thumbnails show the product alone or on a model.
 */
package com.renneno.ecommerce.ui.modules.productcategory;

public enum ThumbnailMode {
    PRODUCT,
    MODEL
}

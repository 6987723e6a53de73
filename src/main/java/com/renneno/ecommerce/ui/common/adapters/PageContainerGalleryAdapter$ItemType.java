package com.renneno.ecommerce.ui.common.adapters;

/**
 * Two constants, IMAGE and VIDEO, with no fields or methods.
 */
enum PageContainerGalleryAdapter$ItemType {
    IMAGE,
    VIDEO
}

package com.renneno.ecommerce.ui.modules.product.items;

/**
 * The item kind a GalleryItem holds: an image or a video.
 */
public enum GalleryItemViewType {
    GALLERY_IMAGE,
    GALLERY_VIDEO,
}

/*
 * Two size variants, LARGE and SMALL, within the adapters package.
 */
package com.renneno.ecommerce.ui.common.adapters;

enum PageContainerInstagramAdapter$Type {
    LARGE,
    SMALL;

    PageContainerInstagramAdapter$Type() {
    }
}

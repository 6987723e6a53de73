/*
 * Holds nineteen string keys in a fixed order in one static list, built once at class load by
 * Kotlin's listOf.
 */
package app.wrappers;

import java.util.List;

public abstract class ProductFilterKeys {
    public static final List FILTER_KEYS = kotlin.collections.CollectionsKt.listOf(new String[]{"gender", "size", "sizeGroup", "cutting", "destination", "badge", "colors", "price", "material_dominant", "pattern", "product_style", "technology", "environmentally_friendly", "trousers_length", "pockets", "shirt_features", "shirt_style", "neckline", "manufacturer_main"});
}

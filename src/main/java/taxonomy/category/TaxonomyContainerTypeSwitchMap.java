/*
 * Maps each TaxonomyContainerType ordinal to a switch case number: CATEGORIES to 1, APPSTORIES to
 * 2, any other constant to 0.
 */
package taxonomy.category;

import com.renneno.ecommerce.data.api.enums.TaxonomyContainerType;

public abstract class TaxonomyContainerTypeSwitchMap {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$TaxonomyContainerType;

    static
    {
        int[] mapping = new int[TaxonomyContainerType.values().length];
        // A constant missing from the enum at run time raises NoSuchFieldError, which is ignored,
        // so its slot stays 0.
        try {
            mapping[TaxonomyContainerType.CATEGORIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaxonomyContainerType.APPSTORIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$data$api$enums$TaxonomyContainerType = mapping;
    }
}
